package com.eldaza.chezhubang.android.base.router.interceptor;

import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.Chain;
import com.billy.cc.core.component.ICCInterceptor;

/**
 * A global CC interceptor that decides by the call's action.
 */
public abstract class BaseInterceptor implements ICCInterceptor {

    @Override
    public CCResult intercept(Chain chain) {
        return intercept(chain, chain.getCC().getActionName());
    }

    public abstract CCResult intercept(Chain chain, String action);
}
