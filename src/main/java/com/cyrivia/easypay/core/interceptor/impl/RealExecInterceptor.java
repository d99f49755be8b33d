package com.cyrivia.easypay.core.interceptor.impl;

import com.cyrivia.easypay.core.dispatcher.Dispatcher;
import com.cyrivia.easypay.core.interceptor.PayInterceptor;
import com.cyrivia.easypay.core.payment.PayCommands;

/**
 * 最后一个拦截器：交给分发器执行命令，不再往下传
 */
public class RealExecInterceptor implements PayInterceptor {
    private final Dispatcher mDispatcher;

    public RealExecInterceptor(Dispatcher dispatcher) {
        this.mDispatcher = dispatcher;
    }

    @Override
    public void intercept(Chain chain, PayCommands.Callback callback) {
        mDispatcher.dispatchExec(chain.context().getOptions(), callback);
    }
}
