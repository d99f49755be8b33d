package com.eldaza.charge.mode.cg.user.bean.login;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Alipay login config: result is the auth info string passed to the Alipay auth task.
 */
public class ResponseAlipayConfig extends BaseEntity {

    private String result;

    public String getResult() {
        return result;
    }
}
