package com.eldaza.charge.mode.cg.user.bean.login;

/**
 * The risk report sent after a login (the same fields as the one-click login's report).
 */
public class RequestRiskBean extends com.eldaza.charge.service_user.bean.RequestRiskBean {
}
