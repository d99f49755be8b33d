package com.eldaza.charge.mode.cg.charge.ui.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Reply of the refund message call: the tip text shown before a refund (code 5002 has none).
 */
public class RefundMessageBean extends BaseEntity {

    private String result;

    public String getResult() {
        return result;
    }
}
