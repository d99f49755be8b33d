package com.cyrivia.easypay.core.dispatcher;

import android.app.Application;
import android.content.Context;

import com.cyrivia.easypay.core.ConfigOptions;
import com.cyrivia.easypay.core.ReqResult;
import com.cyrivia.easypay.core.logger.EasyPayLogger;
import com.cyrivia.easypay.core.options.PayOptions;
import com.cyrivia.easypay.core.payment.OnInitCallback;
import com.cyrivia.easypay.core.payment.PayCommands;
import com.cyrivia.easypay.core.payment.Payment;
import com.cyrivia.easypay.core.payment.PaymentLifecycle;
import com.cyrivia.easypay.core.register.RegisterManager;

/**
 * 分发器：把生命周期、初始化、可用性和支付请求按名称分发给支付方式插件
 */
public class Dispatcher {
    private final RegisterManager mRegisterManager;
    private Application mApplication;

    private static final EasyPayLogger LOGGER = EasyPayLogger.getLoggerPrint(Dispatcher.class);

    public Dispatcher(RegisterManager registerManager) {
        this.mRegisterManager = registerManager;
    }

    public void dispatchApplicationAttachBaseContext(Application application, Context base) {
        mApplication = application;
        for (String name : mRegisterManager.getNames()) {
            PaymentLifecycle lifecycle = mRegisterManager.getRegister(name).getLifecycle();
            if (lifecycle != null) {
                lifecycle.attachBaseContext(application, base);
            }
        }
    }

    public void dispatchApplicationOnCreate() {
        for (String name : mRegisterManager.getNames()) {
            PaymentLifecycle lifecycle = mRegisterManager.getRegister(name).getLifecycle();
            if (lifecycle != null) {
                lifecycle.onCreate(mApplication);
            }
        }
    }

    /**
     * 用各支付方式自己的初始化参数初始化，结果交给该支付方式的初始化回调
     */
    public void dispatchPayInitWithConfigOptions(Context context, ConfigOptions.InitConfigOptions options) {
        for (String name : mRegisterManager.getNames()) {
            ConfigOptions.ConfigOption option = options.getOption(name);
            OnInitCallback initCallback = option.getInitCallback();
            mRegisterManager.getRegister(name).getCommands().runInitialize(context, option.getParameter(), result -> {
                LOGGER.i("初始化 name:" + name + " result:" + result);
                if (initCallback != null) {
                    initCallback.onInit(result);
                }
            });
        }
    }

    public ReqResult dispatchEnable(PayOptions options) {
        if (mRegisterManager.findCommand(options.getName(), options.getAction()) == null) {
            return ReqResult.errorNotSupport(options.getName());
        }
        return ReqResult.success();
    }

    /**
     * 执行name下action对应的命令
     */
    public void dispatchExec(PayOptions options, PayCommands.Callback callback) {
        PayCommands.Command command = mRegisterManager.findCommand(options.getName(), options.getAction());
        if (command == null) {
            callback.onCompleted(ReqResult.errorNotSupport(options.getName()));
            return;
        }
        command.exec(options.getTarget(), options.getParams(), callback);
    }
}
