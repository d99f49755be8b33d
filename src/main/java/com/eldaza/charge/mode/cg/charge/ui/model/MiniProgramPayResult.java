package com.eldaza.charge.mode.cg.charge.ui.model;

/**
 * The pay parameters of a mini-program payment, as the pay module's bean reads them.
 */
public class MiniProgramPayResult extends com.zenvafen.czb.mode.pay.bean.MiniProgramPayResult {
}
