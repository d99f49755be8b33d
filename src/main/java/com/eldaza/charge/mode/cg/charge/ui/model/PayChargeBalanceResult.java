package com.eldaza.charge.mode.cg.charge.ui.model;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * Reply of the balance recharge pay call: what the pay page needs to start the chosen payment.
 */
public class PayChargeBalanceResult extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String params;
        /**
         * Any JSON value: the recharge page passes it on as JSON text again.
         */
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
