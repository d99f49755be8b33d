package com.eldaza.charge.mode.cg.user.ui.setting;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings page entries. result starts empty, so a reply without one reads as no entries.
 */
public class SetUp extends BaseEntity {

    private List<Object> result = new ArrayList<>();

    public List<Object> getResult() {
        return result;
    }
}
