/*
 * Carries a user's fuelling and charging preferences as strings, each with a plain getter and
 * setter and no validation. List-valued preferences travel as single comma-separated strings
 * rather than collections. Three charge flags start at "0" and every other field starts as null,
 * so those three report "0" until they are set.
 */
package com.eldaza.charge.service_user.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure. Adding, removing or retyping a field makes instances serialized before the change
 * unreadable after it.
 */
public class RequestPreferenceParamBean implements Serializable {
    private String oilNo;               //油号
    private String scope;               //范围：0、全部，1、仅限车主取油
    private String groupId;             //集团ID，0集团内不定量就可以充值，1单向，2双向 3黄色集团  (有集团每个角色要有对应的)
    private String oilName;             //油站名称
    /**
     * The oil brand ids and names are separate strings, and nothing here checks that the two lists
     * have the same count or order. Callers that pair them by position must keep them aligned.
     */
    private String oilBrandIds;         //油站品牌ID  ，分割
    private String oilBrandNames;       //油站π名称，逗号分割
    private String chargeScope;         //充电范围：0、全部，1、仅限车旺卡微充
    /**
     * Only these three flags have initialisers. "0" is the "all" or off value listed in each
     * comment, so a request that never sets them still carries that choice instead of null.
     */
    private String chargeOnlyIdle = "0";      //充电仅限空闲：0、全部  1、仅限空闲
    private String chargeNoEntrance = "0";    //充电禁止“车下任意”：0、全部  1、禁止车下任意
    private String chargeShowClose = "0";     //充电优先显示“可预约 ”，优先显示可以预约桩  0关闭  1打开
    private String chargeHubTypes;      //经营场所  逗号分割
    private String chargeStationTypes;  //停车类型  逗号分割
    private String chargeBrandIds;      //配卡品牌  逗号分割
    private String chargeBrandNames;    //配卡名逗 逗号分割
    private String energyType;          //设备类型 0加油 1充电
    /**
     * Per their comments, authenType may hold several codes in one string while authenCarType
     * holds exactly one. Neither is parsed or checked here.
     */
    private String authenType;          //认证类型 0 信用卡车队  1 信用卡私家 2 预付卡互联互通车队 3 预付卡互联互通私家 4 预付卡车队 5 预付卡私家 6驾驶员 (可多选)
    private String authenCarType;       //经营类型 0车队 1私家 (单选)
    private String oilHabitId;          //油站习惯id (逗号分割)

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

    public String getChargeOnlyIdle() {
        return chargeOnlyIdle;
    }

    /**
     * Setting null here replaces the "0" default, and the getter then returns null; the same holds
     * for the two setters below.
     */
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
