/*
 * Holds the fields of a request (a code, a token, a device id and type, properties and a platform
 * code) all as strings, with one getter and one setter each. It does no checks, conversions or
 * defaults, so every field is null until its setter runs.
 */
package com.eldaza.charge.service_user.bean;

public class RequestGYLoginBean {

    private String loginCode;
    private String cId;
    private String geyanToken;
    private String equipmentId;
    private String equipmentType;
    private String properties;
    private String platformCode;

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getGeyanToken() {
        return geyanToken;
    }

    public void setGeyanToken(String geyanToken) {
        this.geyanToken = geyanToken;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    /**
     * The accessors are spelled getCId and setCId with two leading capitals, so tools that derive
     * property names from accessors may report a name other than the field name cId.
     */
    public String getCId() {
        return cId;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }
}
