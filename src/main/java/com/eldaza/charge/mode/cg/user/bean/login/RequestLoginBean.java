package com.eldaza.charge.mode.cg.user.bean.login;

/**
 * An SMS-code login: the phone, the code sent to it, the platform and (WeChat login) the WeChat code.
 */
public class RequestLoginBean {
    private String phoneNumber;
    private String code;
    private String platformId;
    private String wxCode;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }
}
