package com.eldaza.charge.mode.route.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/** Whether route planning is offered: {@code result} true shows its entries. */
public class CheckRouteEnableEntity extends BaseEntity {
    private boolean result;

    public boolean isResult() { return result; }
}
