package com.eldaza.charge.mode.cg.charge.ui.rechargedetail;

/**
 * The refusal of a deposit order (its code and message), as the pay module's bean reads it.
 */
public class CreateOrderEntity extends com.zenvafen.czb.mode.pay.bean.CreateOrderEntity {
}
