package com.eldaza.charge.mode.cg.charge.ui.confirm;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Reply of the older API's chargeOrderPay call. Only the type is named (API facade and
 * repository), so it holds just the envelope.
 */
public class ChargeOrderPay extends BaseEntity {
}
