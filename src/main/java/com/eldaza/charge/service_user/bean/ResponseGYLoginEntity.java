/*
 * Wraps a result object carrying a user's token, phone, ids, status flags and the same fuelling
 * and charging preferences as the preference request, on top of the inherited base entity. Most
 * string getters of the result replace null with a fallback: "" for values and the text "false"
 * for three status fields, so readers can compare strings without a null check. A few getters
 * return the raw field. The result itself is not defaulted and may be null.
 */
package com.eldaza.charge.service_user.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

public class ResponseGYLoginEntity extends BaseEntity {

    /**
     * getResult returns this field as is, so callers must check it for null before reaching any
     * ResultBean getter.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Declared static, so it can be created and filled on its own without an enclosing
     * ResponseGYLoginEntity instance.
     */
    public static class ResultBean {

        private String phone;
        private String token;
        /**
         * These two are primitive booleans, false by default. Each is readable through both an
         * is-prefixed and a get-prefixed accessor that return the same field.
         */
        private boolean authenStatus;
        private boolean energyTypeStatus;
        /**
         * Three status values are kept as strings, not booleans. Their getters fall back to the
         * text "false", so callers compare text such as "true" rather than testing a boolean.
         */
        private String oilNoStatus;
        private String nickName;
        private String userId;
        private String allSetStatus;
        private String oilAndAuthenStatus;
        private String oilNo;
        private String oilName;
        private String businessType; //广播状态： 0、刷新加油控件  1、刷新充电控件  2、刷新会员权益页
        /**
         * Unlike most string fields here, uuid has no fallback and its getter can return null.
         */
        private String uuid;
        private String energyType;          //设备类型 0加油 1充电
        private String scope;               //范围：0、全部，1、仅限车主取油
        private String oilBrandIds;         //油站品牌ID  ，分割
        private String oilBrandNames;       //油站π名称，逗号分割
        private String chargeOnlyIdle;      //充电仅限空闲：0、全部  1、仅限空闲
        private String chargeNoEntrance;    //充电禁止“车下任意”：0、全部  1、禁止车下任意
        private String chargeShowClose;     //充电优先显示“可预约 ”，0、关闭   1、优先显示可以预约桩
        private String chargeHubTypes;      //经营场所  逗号分割
        private String chargeStationTypes;  //停车类型  逗号分割
        private String chargeBrandIds;      //配卡品牌  逗号分割
        private String chargeBrandNames;    //配卡名逗 逗号分割
        private String groupId;             //集团ID，0集团内不定量就可以充值，1单向，2双向 3黄色集团  (有集团每个角色要有对应的)
        private String authenType;          //认证类型 0 信用卡车队  1 信用卡私家 2 预付卡互联互通车队 3 预付卡互联互通私家 4 预付卡车队 5 预付卡私家 6驾驶员 (可多选)
        private String authenCarType;       //经营类型 0车队 1私家 (单选)
        /**
         * authenTypeStatus also has no fallback: its getter returns null when unset.
         */
        private String authenTypeStatus;    //新用户，显示选填  后面加圆点，不用区分哪个，能进去就行。非新用户  要自动填充，显示不符合规则，请重新选择;

        /**
         * newRegister, like nickName and userId, has a getter but no setter. Code outside this
         * class cannot assign it through its methods, and it keeps its default unless written by
         * other means.
         */
        private boolean newRegister;    //是否是新企业用户      true ，false
        private boolean vipBool;        //是否是会员

        /**
         * The vip flag's accessors are named isVip and setVip while the field is vipBool, so
         * accessor-based property names give vip, not the field name.
         */
        public boolean isVip() {
            return vipBool;
        }

        public void setVip(boolean vip) {
            vipBool = vip;
        }

        /**
         * phone has no fallback and may be returned as null, unlike the token below.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isNewRegister() {
            return newRegister;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * isAuthenStatus and getAuthenStatus further down read the same field; changing one
         * without the other would make them disagree.
         */
        public boolean isAuthenStatus() {
            return authenStatus;
        }

        public boolean isEnergyTypeStatus() {
            return energyTypeStatus;
        }
        public String getUserId() {
            return userId;
        }
        /**
         * Null becomes "", so an unset token reads as empty text. For example, after
         * setToken(null) this returns "" and getToken().length() is 0.
         */
        public String getToken() {
            return token == null ? "" : token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public boolean getAuthenStatus() {
            return authenStatus;
        }

        public void setAuthenStatus(boolean authenStatus) {
            this.authenStatus = authenStatus;
        }

        public String getOilNoStatus() {
            // Example: with the field never set this returns "false", and after
            // setOilNoStatus("true") it returns "true". After setOilNoStatus("") it returns "",
            // because only null is replaced.
            return oilNoStatus == null ? "false" : oilNoStatus;
        }

        public void setOilNoStatus(String oilNoStatus) {
            this.oilNoStatus = oilNoStatus;
        }

        public boolean getEnergyTypeStatus() {
            return energyTypeStatus;
        }

        public void setEnergyTypeStatus(boolean energyTypeStatus) {
            this.energyTypeStatus = energyTypeStatus;
        }

        public String getAllSetStatus() {
            return allSetStatus == null ? "false" : allSetStatus;
        }

        public void setAllSetStatus(String allSetStatus) {
            this.allSetStatus = allSetStatus;
        }

        public String getOilAndAuthenStatus() {
            return oilAndAuthenStatus == null ? "false" : oilAndAuthenStatus;
        }

        public void setOilAndAuthenStatus(String oilAndAuthenStatus) {
            this.oilAndAuthenStatus = oilAndAuthenStatus;
        }

        /**
         * From here through getAuthenCarType, each string getter except getUuid turns null into
         * "". An empty result therefore means either unset or explicitly empty, while the setters
         * store null unchanged.
         */
        public String getOilNo() {
            return oilNo == null ? "" : oilNo;
        }

        public void setOilNo(String oilNo) {
            this.oilNo = oilNo;
        }

        public String getOilName() {
            return oilName == null ? "" : oilName;
        }

        public void setOilName(String oilName) {
            this.oilName = oilName;
        }

        public String getBusinessType() {
            return businessType == null ? "" : businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getEnergyType() {
            return energyType == null ? "" : energyType;
        }

        public void setEnergyType(String energyType) {
            this.energyType = energyType;
        }

        public String getScope() {
            return scope == null ? "" : scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getOilBrandIds() {
            return oilBrandIds == null ? "" : oilBrandIds;
        }

        public void setOilBrandIds(String oilBrandIds) {
            this.oilBrandIds = oilBrandIds;
        }

        public String getOilBrandNames() {
            return oilBrandNames == null ? "" : oilBrandNames;
        }

        public void setOilBrandNames(String oilBrandNames) {
            this.oilBrandNames = oilBrandNames;
        }

        public String getChargeOnlyIdle() {
            return chargeOnlyIdle == null ? "" : chargeOnlyIdle;
        }

        public void setChargeOnlyIdle(String chargeOnlyIdle) {
            this.chargeOnlyIdle = chargeOnlyIdle;
        }

        public String getChargeNoEntrance() {
            return chargeNoEntrance == null ? "" : chargeNoEntrance;
        }

        public void setChargeNoEntrance(String chargeNoEntrance) {
            this.chargeNoEntrance = chargeNoEntrance;
        }

        public String getChargeShowClose() {
            return chargeShowClose == null ? "" : chargeShowClose;
        }

        public void setChargeShowClose(String chargeShowClose) {
            this.chargeShowClose = chargeShowClose;
        }

        public String getChargeHubTypes() {
            return chargeHubTypes == null ? "" : chargeHubTypes;
        }

        public void setChargeHubTypes(String chargeHubTypes) {
            this.chargeHubTypes = chargeHubTypes;
        }

        public String getChargeStationTypes() {
            return chargeStationTypes == null ? "" : chargeStationTypes;
        }

        public void setChargeStationTypes(String chargeStationTypes) {
            this.chargeStationTypes = chargeStationTypes;
        }

        public String getChargeBrandIds() {
            return chargeBrandIds == null ? "" : chargeBrandIds;
        }

        public void setChargeBrandIds(String chargeBrandIds) {
            this.chargeBrandIds = chargeBrandIds;
        }

        public String getChargeBrandNames() {
            return chargeBrandNames == null ? "" : chargeBrandNames;
        }

        public void setChargeBrandNames(String chargeBrandNames) {
            this.chargeBrandNames = chargeBrandNames;
        }

        /**
         * groupId is returned as a string code and is never converted to a number here.
         */
        public String getGroupId() {
            return groupId == null ? "" : groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getAuthenType() {
            return authenType == null ? "" : authenType;
        }

        public void setAuthenType(String authenType) {
            this.authenType = authenType;
        }

        public String getAuthenCarType() {
            return authenCarType == null ? "" : authenCarType;
        }

        public void setAuthenCarType(String authenCarType) {
            this.authenCarType = authenCarType;
        }

        public String getAuthenTypeStatus() {
            return authenTypeStatus;
        }

        public void setAuthenTypeStatus(String authenTypeStatus) {
            this.authenTypeStatus = authenTypeStatus;
        }
    }
}
