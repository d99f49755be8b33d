package com.eldaza.charge.mode.route.ui.map;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/** The signed-in user's car plates. */
public class CarPlateNoListDto extends BaseEntity {
    private List<String> result;

    public List<String> getResult() { return result; }
}
