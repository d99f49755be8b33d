package com.eldaza.chezhubang.android.base.service.share.config;

/** The WeChat app id that sharing to WeChat registers with. */
public class WeChatConfig {
    private final String appId;

    public WeChatConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
