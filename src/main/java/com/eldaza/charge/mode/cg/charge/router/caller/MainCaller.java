package com.eldaza.charge.mode.cg.charge.router.caller;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;
import com.eldaza.chezhubang.android.base.router.Param;

import rx.Observable;

/**
 * Calls into the main screen's component ("/mode/flash/main").
 */
public interface MainCaller {

    /** Shows the tab with this index. */
    @Async(componentName = "/mode/flash/main", action = "/changeMainTab")
    Observable<CCResult> changeMainTab(@Param("tab") String tab);
}
