package com.eldaza.charge.mode.cg.charge.ui.confirm;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * Reply of the charge order call. The charge list checks that a result came and hands the whole
 * reply to its view.
 */
public class ChargeOrder extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
    }
}
