package com.zenvafen.czb.mode.pay.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * What the pay SDK needs to start a payment: params, or pullParams serialised back to JSON.
 */
public class UniteOrderZxPayResult extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String params;
        private Object pullParams;
        private String tradeNo;
        private String paySn;

        public String getParams() {
            return params;
        }

        public Object getPullParams() {
            return pullParams;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getPaySn() {
            return paySn;
        }
    }
}
