package com.eldaza.charge.mode.cg.charge.ui.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * Reply of the home options call. The charge list hands the result to its view as it is.
 */
public class HomeOptionsBean extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
    }
}
