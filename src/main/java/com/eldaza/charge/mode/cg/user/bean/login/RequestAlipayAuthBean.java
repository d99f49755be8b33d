package com.eldaza.charge.mode.cg.user.bean.login;

/**
 * An Alipay sign-in: the auth code Alipay gave and the device.
 */
public class RequestAlipayAuthBean {
    private String aliCode;
    private String equipmentId;

    public String getAliCode() {
        return aliCode;
    }

    public void setAliCode(String aliCode) {
        this.aliCode = aliCode;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }
}
