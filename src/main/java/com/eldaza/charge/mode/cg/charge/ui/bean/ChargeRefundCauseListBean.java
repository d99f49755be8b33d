package com.eldaza.charge.mode.cg.charge.ui.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/**
 * Reply of the refund cause call: the causes a user can pick from, as text.
 */
public class ChargeRefundCauseListBean extends BaseEntity {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
