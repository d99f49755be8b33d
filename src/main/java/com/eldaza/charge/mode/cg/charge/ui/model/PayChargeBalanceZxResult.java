package com.eldaza.charge.mode.cg.charge.ui.model;

/**
 * The pay parameters of a pay-type-37 top-up; the same shape as the other top-up payments.
 */
public class PayChargeBalanceZxResult extends PayChargeBalanceResult {
}
