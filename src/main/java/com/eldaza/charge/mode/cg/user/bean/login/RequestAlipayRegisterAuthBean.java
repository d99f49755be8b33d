package com.eldaza.charge.mode.cg.user.bean.login;

/**
 * Binds a phone to an Alipay sign-in: the phone, its SMS code, the token of the Alipay sign-in and the device.
 */
public class RequestAlipayRegisterAuthBean {
    private String phone;
    private String phoneCode;
    private String aliToken;
    private String equipmentId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getAliToken() {
        return aliToken;
    }

    public void setAliToken(String aliToken) {
        this.aliToken = aliToken;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }
}
