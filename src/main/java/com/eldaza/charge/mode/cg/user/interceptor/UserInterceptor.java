/*
 * Gates component calls on the user's login state. The check-login action runs a login check, then
 * either lets the call chain continue or opens the login screen and returns an error result. Any
 * other action, and a null action, passes straight through.
 */
package com.eldaza.charge.mode.cg.user.interceptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.Chain;
import com.eldaza.charge.mode.cg.user.common.UserCaller;
import com.eldaza.chezhubang.android.base.router.RxComponentCaller;
import com.eldaza.chezhubang.android.base.router.interceptor.BaseInterceptor;
import com.eldaza.chezhubang.base.utils.rx.subscriber.SyncSubscriber;

import rx.Observable;

public class UserInterceptor extends BaseInterceptor {

    private static final String ACTION_CHECK_LOGIN = "mode.user.checklogin";

    @Override
    public CCResult intercept(@NonNull Chain chain, @Nullable String action) {
        if (action != null && action.equals(ACTION_CHECK_LOGIN)) {
            return checkLogin(chain);
        }
        return chain.proceed();
    }

    private CCResult checkLogin(Chain chain) {
        UserCaller userCaller = new RxComponentCaller().create(UserCaller.class);
        SyncSubscriber<CCResult> syncSubscriber = new SyncSubscriber<>();
        // The call proceeds only when the check succeeds and its "checkLogin" data item is true.
        // Otherwise the login activity is started without waiting, and the caller gets an error
        // CCResult.
        userCaller.checkLogin().flatMap(result -> {
            if (result.isSuccess() && (boolean)result.getDataItem("checkLogin")) {
                return Observable.just(chain.proceed());
            } else {
                userCaller.startLoginActivity().subscribe();
                return Observable.just(CCResult.error("user is not login"));
            }
        }).subscribe(syncSubscriber);
        // The CCResult emitted by the flatMap is returned through the SyncSubscriber as this
        // method's result.
        return syncSubscriber.getValue();
    }
}
