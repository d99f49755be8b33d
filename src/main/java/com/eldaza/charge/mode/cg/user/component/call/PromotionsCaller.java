package com.eldaza.charge.mode.cg.user.component.call;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;
import com.eldaza.chezhubang.android.base.router.Param;

import rx.Observable;

public interface PromotionsCaller {

    /** Opens the web page of this web code (or of the url), with the title name. */
    @Async(componentName = "/mode/flash/promotions", action = "/startBaseWebActivity")
    Observable<CCResult> startBaseWebActivity(@Param("title") String name, @Param("url") String url, @Param("type") int webCode);
}
