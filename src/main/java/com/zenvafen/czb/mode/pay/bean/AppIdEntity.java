package com.zenvafen.czb.mode.pay.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * The app id of a pay channel (e.g. mode "28").
 */
public class AppIdEntity extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String appId;

        public String getAppId() {
            return appId;
        }
    }
}
