package com.eldaza.charge.mode.cg.charge.ui.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * Reply of the pending order count call. The count is text: the balance page compares it with "0"
 * and puts it into its frozen-money line.
 */
public class GetPendingOrderCountBean extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String pendingOrderCount;

        public String getPendingOrderCount() {
            return pendingOrderCount;
        }
    }
}
