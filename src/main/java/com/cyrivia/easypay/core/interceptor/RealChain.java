package com.cyrivia.easypay.core.interceptor;

import com.cyrivia.easypay.core.payment.PayCommands;

import java.util.List;

/**
 * 拦截器链，从index开始依次执行
 */
public class RealChain implements PayInterceptor.Chain {
    private final PayContext context;
    private final List<PayInterceptor> interceptors;
    private final int index;

    public RealChain(PayContext context, List<PayInterceptor> interceptors, int index) {
        this.context = context;
        this.interceptors = interceptors;
        this.index = index;
    }

    @Override
    public PayContext context() {
        return context;
    }

    @Override
    public void proceed(PayCommands.Callback callback) {
        if (index >= interceptors.size()) {
            return;
        }
        interceptors.get(index).intercept(new RealChain(context, interceptors, index + 1), callback);
    }
}
