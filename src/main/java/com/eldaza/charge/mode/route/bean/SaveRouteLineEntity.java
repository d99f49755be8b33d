package com.eldaza.charge.mode.route.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/** Reply of saving a route: its result is the saved route's id. */
public class SaveRouteLineEntity extends BaseEntity {
    private String result;

    public String getResult() { return result; }
}
