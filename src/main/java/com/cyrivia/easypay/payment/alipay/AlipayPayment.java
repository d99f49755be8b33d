package com.cyrivia.easypay.payment.alipay;

import com.cyrivia.easypay.core.payment.Payment;

public class AlipayPayment implements Payment {
    public static final String NAME = "Alipay";

    @Override
    public Register providerRegister() {
        return new Register(null, new AlipayCommands());
    }

    @Override
    public String getName() {
        return NAME;
    }
}
