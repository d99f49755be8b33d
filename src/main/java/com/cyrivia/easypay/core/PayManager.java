/*
 * Runs one payment request described by PayOptions. enable() asks the dispatcher whether the
 * payment is usable. exec() checks the target activity, the name and its registration, then passes
 * a PayContext through a chain of interceptors that ends in RealExecInterceptor, and reports the
 * final ReqResult to the callback. Interceptors added here belong to this manager and are reused
 * by each exec call on it.
 */
package com.cyrivia.easypay.core;

import android.app.Activity;

import com.cyrivia.easypay.core.dispatcher.Dispatcher;
import com.cyrivia.easypay.core.interceptor.PayContext;
import com.cyrivia.easypay.core.interceptor.PayInterceptor;
import com.cyrivia.easypay.core.interceptor.RealChain;
import com.cyrivia.easypay.core.interceptor.impl.LoggerInterceptor;
import com.cyrivia.easypay.core.interceptor.impl.RealExecInterceptor;
import com.cyrivia.easypay.core.logger.EasyPayLogger;
import com.cyrivia.easypay.core.options.PayOptions;
import com.cyrivia.easypay.core.payment.PayCommands;
import com.cyrivia.easypay.core.register.RegisterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pay 请求管理器
 */
public class PayManager {
    private final PayOptions mOptions;
    private final Dispatcher mDispatcher;
    private final RegisterManager mRegisterManager;
    private final ConfigOptions mConfigOptions;
    /**
     * Created on the first addInterceptor; null until then.
     */
    private List<PayInterceptor> mPayInterceptor;

    private static final EasyPayLogger LOGGER = EasyPayLogger.getLoggerPrint(PayManager.class);

    public PayManager(final ConfigOptions configOptions, final RegisterManager registerManager, final Dispatcher dispatcher, final PayOptions options) {
        this.mConfigOptions = configOptions;
        this.mRegisterManager = registerManager;
        this.mDispatcher = dispatcher;
        this.mOptions = options;
    }

    /**
     * 添加拦截器
     */
    public PayManager addInterceptor(PayInterceptor interceptor) {
        if (mPayInterceptor == null) {
            mPayInterceptor = new ArrayList<>();
        }
        // The order of adding is the order they run in the chain.
        mPayInterceptor.add(interceptor);
        return this;
    }

    /**
     * 是否可用
     */
    public ReqResult enable() {
        String name = mOptions.getName();
        String action = mOptions.getAction();
        ReqResult reqResult = mDispatcher.dispatchEnable(mOptions);
        LOGGER.i("是否可用 name:" + name + " action:" + action + " enable:" + reqResult.toString());
        return reqResult;
    }

    /**
     * 执行
     *
     * @param callback 结果回调
     */
    public void exec(final PayCommands.Callback callback) {
        try {
            Activity activity = mOptions.getTarget();
            String name = mOptions.getName();
            // A missing activity or name is only logged; the callback is not called.
            if (activity == null) {
                LOGGER.e("执行失败，activity不能为null");
                return;
            }
            if (name == null) {
                LOGGER.e("执行失败，name不能为null");
                return;
            }

            if (!mRegisterManager.contains(name)) {
                // The callback gets a NOT_SUPPORT result; with a null callback nothing is logged
                // either.
                if (callback != null) {
                    LOGGER.e("执行失败，不支持的方式 name:" + name);
                    callback.onCompleted(ReqResult.errorNotSupport(name));
                }
                return;
            }
            PayContext context = new PayContext(mOptions);

            // A fresh list on each call, so interceptors added later affect only later exec calls.
            List<PayInterceptor> interceptors = new ArrayList<>();

            List<PayInterceptor> globalInterceptors = mConfigOptions.getGlobalInterceptors();
            if (globalInterceptors != null && globalInterceptors.size() > 0) {
                interceptors.addAll(globalInterceptors);
            }
            if (mPayInterceptor != null && mPayInterceptor.size() > 0) {
                interceptors.addAll(mPayInterceptor);
            }
            // Example: global [A, B] and added [C] give A, B, C, LoggerInterceptor,
            // RealExecInterceptor; the last two always close the chain.
            interceptors.add(new LoggerInterceptor());
            interceptors.add(new RealExecInterceptor(mDispatcher));
            // Index 0 starts the chain at the first interceptor.
            RealChain realChain = new RealChain(context, interceptors, 0);
            // With a null callback the result is dropped.
            realChain.proceed(reqResult -> {
                if (callback != null) {
                    callback.onCompleted(reqResult);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown before proceed returns land here; the callback then gets code
            // -1 with the exception's message.
            LOGGER.error(e);
            if (callback != null) {
                callback.onCompleted(ReqResult.exception(e));
            }
        }
    }
}
