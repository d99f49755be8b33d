package com.eldaza.charge.mode.cg.charge.ui.model.bean;

import com.eldaza.charge.mode.cg.charge.ui.rechargeitemdetail.ReChargeItemDetail;
import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Reply of the older API's getRechargeHistoryListDetail call: one top-up record.
 */
public class ReChargeHistoryListDetailEntity extends BaseEntity {
    private ReChargeItemDetail result;

    public ReChargeItemDetail getResult() {
        return result;
    }
}
