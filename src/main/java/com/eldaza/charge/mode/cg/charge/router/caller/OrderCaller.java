package com.eldaza.charge.mode.cg.charge.router.caller;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;
import com.eldaza.chezhubang.android.base.router.Param;

import rx.Observable;

/**
 * Calls into the order component ("/mode/flash/order").
 */
public interface OrderCaller {

    @Async(componentName = "/mode/flash/order", action = "/startOrderActivity")
    Observable<CCResult> startOrderActivity();
}
