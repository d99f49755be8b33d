package com.eldaza.charge.mode.cg.charge.router.caller;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;

import rx.Observable;

/**
 * Calls into the route component ("/mode/flash/route"); the station map holds one.
 */
public interface RouteCaller {

    /** Opens the route's address entry. */
    @Async(componentName = "/mode/flash/route", action = "/startInputAddressActivity")
    Observable<CCResult> startInputAddressActivity();

    /** Opens the saved routes. */
    @Async(componentName = "/mode/flash/route", action = "/startSaveRouteActivity")
    Observable<CCResult> startSaveRouteActivity();
}
