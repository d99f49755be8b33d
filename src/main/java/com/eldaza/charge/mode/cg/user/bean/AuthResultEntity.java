package com.eldaza.charge.mode.cg.user.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Reply to an auth-code exchange (WeChat open id, Alipay uid); result is handed on as it is.
 */
public class AuthResultEntity extends BaseEntity {

    private Object result;

    public Object getResult() {
        return result;
    }
}
