package com.eldaza.charge.mode.cg.user.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

public class UserInfoEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /** Whether the user has set up payment. */
        private boolean payStatus;

        public boolean isPayStatus() {
            return payStatus;
        }
    }
}
