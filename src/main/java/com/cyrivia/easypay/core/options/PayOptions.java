package com.cyrivia.easypay.core.options;

import android.app.Activity;

/**
 * 一次支付请求：在哪个页面、用哪种支付方式(name)、执行哪个命令(action)、带什么参数
 */
public class PayOptions {
    private final Activity target;
    private final String name;
    private final String action;
    private final Parameter params;

    public PayOptions(Activity target, String name, String action, Parameter params) {
        this.target = target;
        this.name = name;
        this.action = action;
        this.params = params;
    }

    public Activity getTarget() {
        return target;
    }

    public String getName() {
        return name;
    }

    public String getAction() {
        return action;
    }

    public Parameter getParams() {
        return params;
    }
}
