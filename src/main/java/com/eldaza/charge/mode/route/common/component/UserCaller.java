package com.eldaza.charge.mode.route.common.component;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;

import rx.Observable;

/** The route module's calls into the user component. */
public interface UserCaller {

    /** The user's charge preferences: data item "data", the reply as JSON. */
    @Async(componentName = "/mode/flash/user", action = "/getChargePreferConfig")
    Observable<CCResult> getChargePreferConfig();
}
