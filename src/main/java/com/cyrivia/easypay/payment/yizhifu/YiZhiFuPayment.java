/*
 * Registers the YiZhiFu payment under the name "YiZhiFu", supplying YiZhiFuCommands with null as
 * the register's first argument.
 */
package com.cyrivia.easypay.payment.yizhifu;

import com.cyrivia.easypay.core.payment.Payment;

public class YiZhiFuPayment implements Payment {
    public static final String NAME = "YiZhiFu";

    @Override
    public Register providerRegister() {
        return new Register(null, new YiZhiFuCommands());
    }

    @Override
    public String getName() {
        return NAME;
    }
}
