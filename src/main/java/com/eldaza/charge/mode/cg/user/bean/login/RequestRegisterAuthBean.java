package com.eldaza.charge.mode.cg.user.bean.login;

/**
 * Binds a phone to a WeChat sign-in: the phone, its SMS code, the token of the WeChat sign-in and the device.
 */
public class RequestRegisterAuthBean {
    private String phone;
    private String phoneCode;
    private String wechatToken;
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

    public String getWechatToken() {
        return wechatToken;
    }

    public void setWechatToken(String wechatToken) {
        this.wechatToken = wechatToken;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }
}
