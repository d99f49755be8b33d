package com.cyrivia.easypay.core.interceptor;

import com.cyrivia.easypay.core.options.PayOptions;

/**
 * 拦截器链上传递的请求
 */
public class PayContext {
    private final PayOptions options;

    public PayContext(PayOptions options) {
        this.options = options;
    }

    public PayOptions getOptions() {
        return options;
    }
}
