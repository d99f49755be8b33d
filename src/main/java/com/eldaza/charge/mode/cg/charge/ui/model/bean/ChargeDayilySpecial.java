package com.eldaza.charge.mode.cg.charge.ui.model.bean;

import com.eldaza.charge.mode.cg.charge.ui.dailyspecial.DailySpecial;
import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Reply of the daily specials call. The charge list hands its result to the area view as it is;
 * the result has the shape of the daily special model (user position, distance, station lists).
 */
public class ChargeDayilySpecial extends BaseEntity {

    private DailySpecial.Result result;

    public DailySpecial.Result getResult() {
        return result;
    }
}
