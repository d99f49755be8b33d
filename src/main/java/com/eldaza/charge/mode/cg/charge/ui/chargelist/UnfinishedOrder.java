package com.eldaza.charge.mode.cg.charge.ui.chargelist;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * Reply of the charging order call: whether the user has an order in progress, and its id.
 */
public class UnfinishedOrder extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private boolean hasOrder;
        private String orderId;

        public boolean hasOrder() {
            return hasOrder;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
