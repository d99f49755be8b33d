package com.eldaza.charge.mode.cg.user.bean.setParam;

/**
 * A user's charge preferences.
 */
public class ResponseChargePreferenceEntity {

    public static class ResultBean {

        /** The chosen preferences: range, station brands, charger types, only idle stations. */
        public static class SelectedBean {
            private String scope;
            private String chargeBrandIds;
            private String chargeHubTypes;
            private String chargeOnlyIdle;

            public String getScope() {
                return scope;
            }

            public void setScope(String scope) {
                this.scope = scope;
            }

            public String getChargeBrandIds() {
                return chargeBrandIds;
            }

            public void setChargeBrandIds(String chargeBrandIds) {
                this.chargeBrandIds = chargeBrandIds;
            }

            public String getChargeHubTypes() {
                return chargeHubTypes;
            }

            public void setChargeHubTypes(String chargeHubTypes) {
                this.chargeHubTypes = chargeHubTypes;
            }

            public String getChargeOnlyIdle() {
                return chargeOnlyIdle;
            }

            public void setChargeOnlyIdle(String chargeOnlyIdle) {
                this.chargeOnlyIdle = chargeOnlyIdle;
            }
        }
    }
}
