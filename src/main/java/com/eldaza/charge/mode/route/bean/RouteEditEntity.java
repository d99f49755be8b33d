package com.eldaza.charge.mode.route.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/** Reply of removing a saved route: {@code result} is whether it was removed. */
public class RouteEditEntity extends BaseEntity {
    private boolean result;

    public boolean isResult() { return result; }
}
