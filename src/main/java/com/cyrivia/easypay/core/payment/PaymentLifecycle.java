package com.cyrivia.easypay.core.payment;

import android.app.Application;
import android.content.Context;

/**
 * 支付方式对Application生命周期的处理
 */
public interface PaymentLifecycle {
    void attachBaseContext(Application application, Context base);

    void onCreate(Application application);
}
