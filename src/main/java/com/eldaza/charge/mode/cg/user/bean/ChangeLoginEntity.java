package com.eldaza.charge.mode.cg.user.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Reply to switching the mine page's business; result holds the user's charge preferences.
 */
public class ChangeLoginEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String chargeBrandIds;
        private int chargeOnlyIdle;
        private String chargeHubTypes;
        private int scope;

        public String getChargeBrandIds() {
            return chargeBrandIds;
        }

        public int getChargeOnlyIdle() {
            return chargeOnlyIdle;
        }

        public String getChargeHubTypes() {
            return chargeHubTypes;
        }

        public int getScope() {
            return scope;
        }
    }
}
