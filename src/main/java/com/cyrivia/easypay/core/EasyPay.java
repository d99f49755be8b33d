/*
 * Process-wide entry point for payments: one instance, created on the first get(), owns the
 * payment registry and the dispatcher that forwards application lifecycle events and init to the
 * registered payments. initWithConfigOptions stores the configuration and registers its payments
 * once. withOptions then starts a PayManager over the same registry, dispatcher and configuration,
 * so initialisation should come before any payment request.
 */
package com.cyrivia.easypay.core;

import android.app.Application;
import android.content.Context;

import com.cyrivia.easypay.core.dispatcher.Dispatcher;
import com.cyrivia.easypay.core.logger.EasyPayLogger;
import com.cyrivia.easypay.core.options.PayOptions;
import com.cyrivia.easypay.core.payment.Payment;
import com.cyrivia.easypay.core.register.RegisterManager;

import java.util.List;

/**
 * EasyPay
 */
public class EasyPay {
    private final RegisterManager mRegisterManager = new RegisterManager();
    private final Dispatcher mDispatcher;
    private ConfigOptions mConfigOptions;
    /**
     * Set only after init's steps finish; later init calls are ignored, including ones that pass a
     * different configuration.
     */
    private boolean mInit;

    private static final EasyPayLogger LOGGER = EasyPayLogger.getLoggerPrint(EasyPay.class);

    public static EasyPay get() {
        return SingleInstanceHolder.sEasyPay;
    }

    /**
     * 获得分发器
     */
    public Dispatcher getDispatcher() {
        return mDispatcher;
    }

    /**
     * 启动EasyPay的log
     */
    public static void enableDebugLogger(boolean isDebug) {
        EasyPayLogger.setLogEnable(isDebug);
    }

    private EasyPay() {
        // Auto registration runs before the dispatcher is built over the same registry.
        mRegisterManager.autoRegister();
        mDispatcher = new Dispatcher(mRegisterManager);
    }

    /**
     * 注册支付方式
     */
    public void registerPayments(List<Payment> payments) {
        mRegisterManager.register(payments);
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        // A null base is logged and not dispatched.
        if (base == null) {
            LOGGER.e("applicationAttachBaseContext error! message: base must not null");
            return;
        }
        LOGGER.trackTime("applicationAttachBaseContext", () -> {
            mDispatcher.dispatchApplicationAttachBaseContext(application, base);
        });
    }

    public void applicationOnCreate() {
        LOGGER.trackTime("applicationOnCreate", mDispatcher::dispatchApplicationOnCreate);
    }

    /**
     * 初始化
     */
    public void initWithConfigOptions(final ConfigOptions configOptions) {
        if (mInit) {
            LOGGER.i("已初始化，无需重复初始化");
            return;
        }
        LOGGER.i("开始初始化");
        LOGGER.trackTime("applicationOnCreate", () -> {
            mConfigOptions = configOptions;
            // Payments from the configuration are added to those found by autoRegister; a null
            // list is passed on as is.
            registerPayments(mConfigOptions.getPayments());
            // Init reaches the dispatcher after registration, with the context and the per-name
            // options.
            mDispatcher.dispatchPayInitWithConfigOptions(mConfigOptions.getContext(), mConfigOptions.getInitConfigOptions());
            mInit = true;
        });
    }

    /**
     * 配置支付信息
     */
    public PayManager withOptions(PayOptions options) {
        // Before initWithConfigOptions the configuration is null, and for a supported name
        // PayManager.exec then ends in its catch block with an exception result once it reads the
        // global interceptors.
        return new PayManager(mConfigOptions, mRegisterManager, mDispatcher, options);
    }

    private static final class SingleInstanceHolder {
        /**
         * Created when the holder class is first loaded, which happens on the first get().
         */
        static final EasyPay sEasyPay = new EasyPay();
    }
}
