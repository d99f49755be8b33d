package com.eldaza.charge.mode.cg.user.common;

import com.billy.cc.core.component.CCResult;
import com.eldaza.chezhubang.android.base.router.Async;

import rx.Observable;

/**
 * The user component's calls that the login gate makes.
 */
public interface UserCaller {

    /** Data item "checkLogin": whether a user is signed in. */
    @Async(componentName = "/mode/flash/user", action = "/checkLogin")
    Observable<CCResult> checkLogin();

    @Async(componentName = "/mode/flash/user", action = "/start/LoginActivity")
    Observable<CCResult> startLoginActivity();
}
