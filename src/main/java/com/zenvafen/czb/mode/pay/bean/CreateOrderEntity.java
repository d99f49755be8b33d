package com.zenvafen.czb.mode.pay.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/** A new deposit (top-up) order: its id. */
public class CreateOrderEntity extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
