package com.cyrivia.easypay.core.interceptor;

import com.cyrivia.easypay.core.payment.PayCommands;

/**
 * 支付请求拦截器：调用chain.proceed交给下一个，或者直接回调结果
 */
public interface PayInterceptor {
    void intercept(Chain chain, PayCommands.Callback callback);

    interface Chain {
        PayContext context();

        void proceed(PayCommands.Callback callback);
    }
}
