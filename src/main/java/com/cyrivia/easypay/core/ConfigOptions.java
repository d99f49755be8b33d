/*
 * Holds what payment initialisation needs: an Android context, the payments to register,
 * interceptors applied to every payment call, and per-payment-name init parameters and callbacks.
 * Values are gathered through builders. build() supplies an empty option set when none was given,
 * and InitConfigOptions.getOption answers unknown names with an empty ConfigOption instead of
 * null. EasyPay reads the payments and options at init, and PayManager reads the global
 * interceptors on each exec.
 */
package com.cyrivia.easypay.core;

import android.content.Context;

import com.cyrivia.easypay.core.interceptor.PayInterceptor;
import com.cyrivia.easypay.core.options.Parameter;
import com.cyrivia.easypay.core.payment.OnInitCallback;
import com.cyrivia.easypay.core.payment.Payment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 初始化配置信息
 */
public class ConfigOptions {
    private final Context context;
    private final List<Payment> payments;
    /**
     * May be null; PayManager.exec then adds no global interceptors.
     */
    private final List<PayInterceptor> globalInterceptors;
    private final InitConfigOptions options;

    /**
     * Built only through Builder. The context, payment and interceptor lists and options are kept
     * as given, without copies.
     */
    private ConfigOptions(Context context, List<Payment> payments, List<PayInterceptor> interceptors, InitConfigOptions options) {
        this.context = context;
        this.payments = payments;
        this.globalInterceptors = interceptors;
        this.options = options;
    }

    /**
     * May be null when no payments were registered; EasyPay registers them at init.
     */
    public List<Payment> getPayments() {
        return payments;
    }

    public List<PayInterceptor> getGlobalInterceptors() {
        return globalInterceptors;
    }

    public InitConfigOptions getInitConfigOptions() {
        return options;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Init data for one payment name; either field may be null when only the other was added.
     */
    public static class ConfigOption {
        private final Parameter parameter;
        private final OnInitCallback initCallback;

        public ConfigOption(Parameter parameter, OnInitCallback initCallback) {
            this.parameter = parameter;
            this.initCallback = initCallback;
        }

        public Parameter getParameter() {
            return parameter;
        }

        public OnInitCallback getInitCallback() {
            return initCallback;
        }
    }

    public static class InitConfigOptions {
        /**
         * Keyed by payment name; this is the builder's own map, taken without a copy.
         */
        private final Map<String, ConfigOption> options;

        private InitConfigOptions(Map<String, ConfigOption> options) {
            this.options = options;
        }

        public ConfigOption getOption(String name) {
            ConfigOption option = options.get(name);
            // An unknown name gets a fresh ConfigOption with null parameter and callback, so
            // callers never receive null but must check both fields.
            if (option == null) {
                option = new ConfigOption(null, null);
            }
            return option;
        }

        public static class Builder {
            private final Map<String, ConfigOption> options = new HashMap<>();

            /**
             * 添加初始化的参数
             *
             * @param name      支付方式名
             * @param parameter 初始化参数
             */
            public Builder addOptions(String name, Parameter parameter) {
                // Same as the three-argument form with no callback.
                return addOptions(name, parameter, null);
            }

            /**
             * 添加初始化的回调
             *
             * @param name         支付方式名
             * @param initCallback 初始化的回调
             */
            public Builder addOptions(String name, OnInitCallback initCallback) {
                // Same as the three-argument form with no parameter.
                return addOptions(name, null, initCallback);
            }

            public Builder addOptions(String name, Parameter parameter, OnInitCallback initCallback) {
                // Each call replaces any entry for the same name, so addOptions("a", parameter)
                // followed by addOptions("a", callback) keeps only the callback; pass both in one
                // call to keep both.
                options.put(name, new ConfigOption(parameter, initCallback));
                return this;
            }

            public InitConfigOptions build() {
                return new InitConfigOptions(options);
            }
        }

    }

    /**
     * Collects the top-level settings. Only the context is required, through the constructor. Any
     * setter left uncalled leaves its field null, except the options, which build() fills.
     */
    public static class Builder {
        private final Context context;
        private List<Payment> payments;
        private List<PayInterceptor> globalInterceptors;
        private InitConfigOptions options;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 注册支付方式
         *
         * @param payments 注册支付方式
         */
        public Builder registerPayments(List<Payment> payments) {
            // The list itself is kept, not a copy.
            this.payments = payments;
            return this;
        }

        /**
         * 注册全局拦截器，拦截器会影响后续所有的支付调用，全局拦截器会先于[PayManager]添加的拦截器执行，
         * [RealExecInterceptor]总是最后执行。
         */
        public Builder registerGlobalInterceptors(List<PayInterceptor> globalInterceptors) {
            this.globalInterceptors = globalInterceptors;
            return this;
        }

        /**
         * 初始化配置信息
         *
         * @param options 配置信息
         */
        public Builder setInitOptions(InitConfigOptions options) {
            this.options = options;
            return this;
        }

        public ConfigOptions build() {
            // Without setInitOptions an empty option set is used, so every getOption lookup yields
            // the empty ConfigOption.
            if (options == null) {
                options = new InitConfigOptions.Builder().build();
            }
            return new ConfigOptions(context, payments, globalInterceptors, options);
        }
    }
}
