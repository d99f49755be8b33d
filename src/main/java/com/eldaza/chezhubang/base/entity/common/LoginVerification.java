package com.eldaza.chezhubang.base.entity.common;

import java.io.Serializable;

/**
 * What the login screen is opened with: jumpCode 1 one-click login, 2 SMS code; the carrier and
 * masked number of one-click login; the scheme URL to open after login.
 */
public class LoginVerification implements Serializable {
    private int jumpCode;
    private String operator = "";
    private String securityNum = "";
    private String schemeUrl = "";

    public LoginVerification(int jumpCode, String operator, String securityNum, String schemeUrl) {
        this.jumpCode = jumpCode;
        this.operator = operator;
        this.securityNum = securityNum;
        this.schemeUrl = schemeUrl;
    }

    public int getJumpCode() {
        return jumpCode;
    }

    public String getOperator() {
        return operator;
    }

    public String getSecurityNum() {
        return securityNum;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }
}
