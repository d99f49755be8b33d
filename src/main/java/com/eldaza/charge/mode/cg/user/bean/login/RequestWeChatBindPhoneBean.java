package com.eldaza.charge.mode.cg.user.bean.login;

/**
 * Signs in by phone and SMS code, binding the WeChat sign-in of the token.
 */
public class RequestWeChatBindPhoneBean {
    private String phoneNumber;
    private String code;
    private String wechatToken;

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

    public String getWechatToken() {
        return wechatToken;
    }

    public void setWechatToken(String wechatToken) {
        this.wechatToken = wechatToken;
    }
}
