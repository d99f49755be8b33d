package com.zenvafen.czb.mode.pay.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * What the pay SDK needs to start a payment: params, or pullParams serialised back to JSON.
 */
public class UniteOrderPayResult extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String params;
        private Object pullParams;
        private String tradeNo;
        private String paySn;
        /** The credit-pay authorisation parameter (creditPayAuth). */
        private String param;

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

        public String getParam() {
            return param;
        }
    }
}
