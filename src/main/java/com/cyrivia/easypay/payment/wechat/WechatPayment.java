package com.cyrivia.easypay.payment.wechat;

import com.cyrivia.easypay.core.payment.Payment;

public class WechatPayment implements Payment {
    public static final String NAME = "Wechat";

    @Override
    public Register providerRegister() {
        return new Register(null, new WechatCommands());
    }

    @Override
    public String getName() {
        return NAME;
    }
}
