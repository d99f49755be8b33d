/*
 * Gathers the oil and charge preference fields in one serializable object, together with the
 * energy type, authentication type, car type and group id. Unlike the two modify beans, its
 * getters return fields as stored, so unset values come back as null. Only the three charge flags
 * start with a value, "0". Oil and charge preferences have separate scope fields, scope and
 * chargeScope.
 */
package com.eldaza.charge.mode.cg.user.bean.setParam;

import java.io.Serializable;

/**
 * 设置修改偏好入参
 * */
public class RequestPreferenceParamBean implements Serializable{

    /**
     * energyType : 0
     * authenType : 0
     * authenCarType : 0
     * groupId : 0
     */

    private String energyType;//充电类型1直流2交流
    /**
     * Stored as free text. The setter accepts any string, so a value outside the ones listed in
     * the trailing comment is not rejected.
     */
    private String authenType;//无1 车2 卡3。
    private String authenCarType;
    private String groupId;//集团ID
    /**
     * Applies to the oil fields. chargeScope holds a separate value for the charge fields, and
     * nothing here keeps the two equal.
     */
    private String scope;//BASE CARD VEHICLE
    private String oilNo;//油品id
    private String oilName;//油品名称
    /**
     * Holds the habit id under the name oilHabitId, while RequestModifyOilPreferenceBean calls its
     * field oilHabit. The accessors for this field sit at the end of the class.
     */
    private String oilHabitId;//油品偏好ID
    private String oilBrandIds;//品牌id
    private String oilBrandNames;//品牌名称
    private String chargeScope;//BASE CARD VEHICLE
    /**
     * The three charge flags default to "0", so a fresh instance reads "0" for each of them and
     * null for every other getter. chargeNoEntrance has a default here but not in
     * RequestModifyChargePreferenceBean.
     */
    private String chargeOnlyIdle="0";//是否只显示空闲电站 0所有 1空闲
    private String chargeNoEntrance="0";//停车泊位是否显示无出入口,1不展示 0展示
    private String chargeShowClose="0";//是否显示关闭电站 0关闭 1不关闭
    private String chargeHubTypes;//电站类型  城际    type01  超充站       type02    城市
    private String chargeStationTypes;//站点类型:  充电桩     type01充电桩   type02超充站
    /**
     * Ids and names are kept in two independent strings, and nothing here checks that their item
     * counts match.
     */
    private String chargeBrandIds;//品牌主键,用英文逗号隔开
    private String chargeBrandNames;//品牌名,用英文逗号隔开

    /**
     * Returns the raw field, which is null until set; there is no empty-string fallback.
     */
    public String getEnergyType() {
        return energyType;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public String getAuthenType() {
        return authenType;
    }

    public void setAuthenType(String authenType) {
        this.authenType = authenType;
    }

    public String getAuthenCarType() {
        return authenCarType;
    }

    public void setAuthenCarType(String authenCarType) {
        this.authenCarType = authenCarType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getOilNo() {
        return oilNo;
    }

    public void setOilNo(String oilNo) {
        this.oilNo = oilNo;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public String getOilBrandIds() {
        return oilBrandIds;
    }

    public void setOilBrandIds(String oilBrandIds) {
        this.oilBrandIds = oilBrandIds;
    }

    public String getOilBrandNames() {
        return oilBrandNames;
    }

    public void setOilBrandNames(String oilBrandNames) {
        this.oilBrandNames = oilBrandNames;
    }

    public String getChargeScope() {
        return chargeScope;
    }

    public void setChargeScope(String chargeScope) {
        this.chargeScope = chargeScope;
    }

    /**
     * Returns "0" on a fresh instance. Because there is no fallback, it returns null after
     * setChargeOnlyIdle(null).
     */
    public String getChargeOnlyIdle() {
        return chargeOnlyIdle;
    }

    public void setChargeOnlyIdle(String chargeOnlyIdle) {
        this.chargeOnlyIdle = chargeOnlyIdle;
    }

    public String getChargeNoEntrance() {
        return chargeNoEntrance;
    }

    public void setChargeNoEntrance(String chargeNoEntrance) {
        this.chargeNoEntrance = chargeNoEntrance;
    }

    public String getChargeShowClose() {
        return chargeShowClose;
    }

    public void setChargeShowClose(String chargeShowClose) {
        this.chargeShowClose = chargeShowClose;
    }

    public String getChargeHubTypes() {
        return chargeHubTypes;
    }

    public void setChargeHubTypes(String chargeHubTypes) {
        this.chargeHubTypes = chargeHubTypes;
    }

    public String getChargeStationTypes() {
        return chargeStationTypes;
    }

    public void setChargeStationTypes(String chargeStationTypes) {
        this.chargeStationTypes = chargeStationTypes;
    }

    public String getChargeBrandIds() {
        return chargeBrandIds;
    }

    public void setChargeBrandIds(String chargeBrandIds) {
        this.chargeBrandIds = chargeBrandIds;
    }

    public String getChargeBrandNames() {
        return chargeBrandNames;
    }

    public void setChargeBrandNames(String chargeBrandNames) {
        this.chargeBrandNames = chargeBrandNames;
    }

    public String getOilHabitId() {
        return oilHabitId;
    }

    public void setOilHabitId(String oilHabitId) {
        this.oilHabitId = oilHabitId;
    }
}
