package com.cyrivia.easypay.core.payment;

/**
 * 支付方式插件
 */
public interface Payment {
    /**
     * 支付方式名称，请求按名称分发
     */
    String getName();

    Register providerRegister();

    /**
     * 插件注册的内容：Application生命周期处理（可为null）和命令集
     */
    class Register {
        private final PaymentLifecycle lifecycle;
        private final BasePayCommands commands;

        public Register(PaymentLifecycle lifecycle, BasePayCommands commands) {
            this.lifecycle = lifecycle;
            this.commands = commands;
        }

        public PaymentLifecycle getLifecycle() {
            return lifecycle;
        }

        public BasePayCommands getCommands() {
            return commands;
        }
    }
}
