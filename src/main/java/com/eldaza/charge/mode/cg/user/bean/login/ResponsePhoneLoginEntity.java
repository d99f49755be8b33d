package com.eldaza.charge.mode.cg.user.bean.login;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Login reply (SMS code, WeChat, Alipay, bind phone). result is null when the server sends none.
 */
public class ResponsePhoneLoginEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String userId;
        private String token;
        private String phone;
        private String nickName;
        private String energyType;          //设备类型 0加油 1充电
        private String authenType;
        private String authenCarType;
        private String groupId;
        private String authenTypeStatus;
        private boolean authenStatus;
        private String scope;
        private String chargeHubTypes;
        private String chargeBrandIds;
        private boolean newRegister;
        private boolean vipBool;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public String getEnergyType() {
            return energyType;
        }

        public String getAuthenType() {
            return authenType;
        }

        public String getAuthenCarType() {
            return authenCarType;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getAuthenTypeStatus() {
            return authenTypeStatus;
        }

        public boolean getAuthenStatus() {
            return authenStatus;
        }

        public String getScope() {
            return scope;
        }

        public String getChargeHubTypes() {
            return chargeHubTypes;
        }

        public String getChargeBrandIds() {
            return chargeBrandIds;
        }

        public boolean isNewRegister() {
            return newRegister;
        }

        public boolean isVip() {
            return vipBool;
        }
    }
}
