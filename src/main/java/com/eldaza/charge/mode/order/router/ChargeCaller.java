package com.eldaza.charge.mode.order.router;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;
import com.eldaza.chezhubang.android.base.router.Param;

import rx.Observable;

/** Calls of the charge component that the order module makes. */
public interface ChargeCaller {

    /** The notice published at this location: data items "articleTitle" and "content". */
    @Async(componentName = "/mode/flash/charge", action = "/getArticlePublispList")
    Observable<CCResult> getArticlePublispList(@Param("publishLocationCode") String publishLocationCode);
}
