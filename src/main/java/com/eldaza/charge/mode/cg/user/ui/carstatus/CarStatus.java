package com.eldaza.charge.mode.cg.user.ui.carstatus;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * The user's car certification status.
 */
public class CarStatus extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        /** 1 = certified; null when the server sends none. */
        private Integer authenStatus;

        public Integer getAuthenStatus() {
            return authenStatus;
        }
    }
}
