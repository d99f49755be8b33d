package com.eldaza.charge.mode.cg.user.bean.login;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/**
 * The third-party login modes offered, e.g. "wechat", "alipay".
 */
public class ResponseLoginModeBean extends BaseEntity {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
