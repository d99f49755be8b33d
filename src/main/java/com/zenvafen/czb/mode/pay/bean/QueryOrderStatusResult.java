package com.zenvafen.czb.mode.pay.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

public class QueryOrderStatusResult extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        /** 1 = paid. */
        private int state;

        public int getState() {
            return state;
        }
    }
}
