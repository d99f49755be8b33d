/*
 * Carries the charge preference values as strings, and each getter turns a null field into an
 * empty string. Two flags start as "0" and every other field starts unset. A fresh instance
 * therefore reads "0" for those two flags and "" for all the rest.
 */
package com.eldaza.charge.mode.cg.user.bean.setParam;

/**
 * 修改充电偏好设置
 * */
public class RequestModifyChargePreferenceBean {


    /**
     * scope : SCOPE_1
     * chargeOnlyIdle : 0  1
     * chargeNoEntrance : 0  1
     * chargeShowClose : 0   1
     * chargeHubTypes : type01
     * chargeStationTypes : type01
     * chargeBrandIds : 1
     * chargeBrandNames : name01
     * chargeHabit : habit
     *
     */

    private String scope;//BASE CARD VEHICLE
    /**
     * Defaults to "0". Setting it to null later makes the getter return "" rather than "0".
     */
    private String chargeOnlyIdle = "0";
    /**
     * Has no default, unlike the flags on either side of it. A fresh instance returns "" here, not
     * "0".
     */
    private String chargeNoEntrance;
    private String chargeShowClose = "0";
    private String chargeHubTypes;
    private String chargeStationTypes;
    /**
     * Brand ids and brand names are two separate strings, and nothing in the class checks that
     * they match, so set both together.
     */
    private String chargeBrandIds;
    private String chargeBrandNames;
    private String chargeHabit;

    /**
     * Scope has no default, so an unset scope reads back as "".
     */
    public String getScope() {
        return scope == null?"":scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getChargeOnlyIdle() {
        return chargeOnlyIdle == null?"":chargeOnlyIdle;
    }

    public void setChargeOnlyIdle(String chargeOnlyIdle) {
        this.chargeOnlyIdle = chargeOnlyIdle;
    }

    public String getChargeNoEntrance() {
        return chargeNoEntrance == null?"":chargeNoEntrance;
    }

    public void setChargeNoEntrance(String chargeNoEntrance) {
        this.chargeNoEntrance = chargeNoEntrance;
    }

    public String getChargeShowClose() {
        return chargeShowClose == null?"":chargeShowClose;
    }

    public void setChargeShowClose(String chargeShowClose) {
        this.chargeShowClose = chargeShowClose;
    }

    public String getChargeHubTypes() {
        return chargeHubTypes == null?"":chargeHubTypes;
    }

    public void setChargeHubTypes(String chargeHubTypes) {
        this.chargeHubTypes = chargeHubTypes;
    }

    public String getChargeStationTypes() {
        return chargeStationTypes==null?"":chargeStationTypes;
    }

    public void setChargeStationTypes(String chargeStationTypes) {
        this.chargeStationTypes = chargeStationTypes;
    }

    public String getChargeBrandIds() {
        return chargeBrandIds==null?"":chargeBrandIds;
    }

    public void setChargeBrandIds(String chargeBrandIds) {
        this.chargeBrandIds = chargeBrandIds;
    }

    public String getChargeBrandNames() {
        return chargeBrandNames == null?"":chargeBrandNames;
    }

    public void setChargeBrandNames(String chargeBrandNames) {
        this.chargeBrandNames = chargeBrandNames;
    }

    /**
     * RequestPreferenceParamBean has no field for a charge habit, so this value has no counterpart
     * there.
     */
    public String getChargeHabit() {
        return chargeHabit == null?"":chargeHabit;
    }

    public void setChargeHabit(String chargeHabit) {
        this.chargeHabit = chargeHabit;
    }
}
