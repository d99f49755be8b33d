package com.cyrivia.easypay.payment.uppay;

import com.cyrivia.easypay.core.payment.Payment;

public class UpPayPayment implements Payment {
    public static final String NAME = "UpPay";

    @Override
    public Register providerRegister() {
        return new Register(null, new UpPayCommands());
    }

    @Override
    public String getName() {
        return NAME;
    }
}
