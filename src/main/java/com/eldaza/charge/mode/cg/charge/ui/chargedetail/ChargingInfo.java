package com.eldaza.charge.mode.cg.charge.ui.chargedetail;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * Reply of the charging info call for a running order. The values are display text for the
 * charging bar.
 */
public class ChargingInfo extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String soc;
        private String totalPower;
        private String fee;

        public String getSoc() {
            return soc;
        }

        public String getTotalPower() {
            return totalPower;
        }

        public String getFee() {
            return fee;
        }
    }
}
