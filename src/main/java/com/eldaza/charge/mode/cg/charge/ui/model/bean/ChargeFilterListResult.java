package com.eldaza.charge.mode.cg.charge.ui.model.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/**
 * Reply of the charge filter list calls. The charge list only checks that the list is not empty
 * before it reloads the user's filter preferences, so the items are kept as parsed.
 */
public class ChargeFilterListResult extends BaseEntity {

    private List<Object> result;

    public List<Object> getResult() {
        return result;
    }
}
