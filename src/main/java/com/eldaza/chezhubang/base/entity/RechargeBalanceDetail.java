package com.eldaza.chezhubang.base.entity;

/**
 * The user's charge account balances, as text amounts (e.g. "0.00").
 */
public class RechargeBalanceDetail extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String totalBalance;
        private String chargeBalance;
        private String depositBalance;
        private String giveBalance;
        private String depositCardBalance;
        private String blockedBalances;
        private String availableBalance;
        private String electricityCardBalance;
        private String electricityBindCardUrl;
        private String bannerUrl;

        public String getTotalBalance() {
            return totalBalance;
        }

        public String getChargeBalance() {
            return chargeBalance;
        }

        public String getDepositBalance() {
            return depositBalance;
        }

        public String getGiveBalance() {
            return giveBalance;
        }

        public String getDepositCardBalance() {
            return depositCardBalance;
        }

        public String getBlockedBalances() {
            return blockedBalances;
        }

        public String getAvailableBalance() {
            return availableBalance;
        }

        public String getElectricityCardBalance() {
            return electricityCardBalance;
        }

        public String getElectricityBindCardUrl() {
            return electricityBindCardUrl;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }
    }
}
