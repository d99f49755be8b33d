package com.cyrivia.easypay.core.interceptor.impl;

import com.cyrivia.easypay.core.interceptor.PayInterceptor;
import com.cyrivia.easypay.core.logger.EasyPayLogger;
import com.cyrivia.easypay.core.options.PayOptions;
import com.cyrivia.easypay.core.payment.PayCommands;

/**
 * 打印请求和结果
 */
public class LoggerInterceptor implements PayInterceptor {
    private static final EasyPayLogger LOGGER = EasyPayLogger.getLoggerPrint(LoggerInterceptor.class);

    public LoggerInterceptor() {
    }

    @Override
    public void intercept(Chain chain, PayCommands.Callback callback) {
        PayOptions options = chain.context().getOptions();
        LOGGER.i("请求 name:" + options.getName() + " action:" + options.getAction());
        chain.proceed(result -> {
            LOGGER.i("结果 name:" + options.getName() + " action:" + options.getAction() + " " + result);
            callback.onCompleted(result);
        });
    }
}
