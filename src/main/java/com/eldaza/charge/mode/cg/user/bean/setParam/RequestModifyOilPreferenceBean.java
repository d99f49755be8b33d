/*
 * Carries the oil preference values as strings: scope, the chosen oil, brands and habit. Every
 * getter turns a null field into an empty string. No field has a default, so a fresh instance
 * reads "" everywhere.
 */
package com.eldaza.charge.mode.cg.user.bean.setParam;

/**
 * 修改偏好设置
 * */
public class RequestModifyOilPreferenceBean {


    private String scope;//CARD,VEHICLE,BASE
    private String oilNo;//油品id
    private String oilName;//油品名称
    /**
     * Brand ids and brand names are separate strings, and nothing in the class keeps them in step.
     */
    private String oilBrandIds;//品牌id
    private String oilBrandNames;//品牌名称
    /**
     * Holds the habit under the name oilHabit, while RequestPreferenceParamBean uses oilHabitId.
     */
    private String oilHabit;//加油偏好

    public String getScope() {
        return scope == null?"":scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getOilNo() {
        return oilNo == null?"":oilNo;
    }

    public void setOilNo(String oilNo) {
        this.oilNo = oilNo;
    }

    public String getOilName() {
        return oilName == null?"":oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public String getOilBrandIds() {
        return oilBrandIds == null?"":oilBrandIds;
    }

    public void setOilBrandIds(String oilBrandIds) {
        this.oilBrandIds = oilBrandIds;
    }

    public String getOilBrandNames() {
        return oilBrandNames == null?"":oilBrandNames;
    }

    public void setOilBrandNames(String oilBrandNames) {
        this.oilBrandNames = oilBrandNames;
    }

    public String getOilHabit() {
        return oilHabit == null?"":oilHabit;
    }

    public void setOilHabit(String oilHabit) {
        this.oilHabit = oilHabit;
    }
}
