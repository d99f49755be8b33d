package com.eldaza.chezhubang.android.base.service.share.config;

import android.app.Application;

/** What sharing needs: the application and each platform's settings. */
public class ShareConfig {
    private final Application application;
    private final WeChatConfig weChatConfig;

    private ShareConfig(Builder builder) {
        application = builder.application;
        weChatConfig = builder.weChatConfig;
    }

    public Application getApplication() {
        return application;
    }

    public WeChatConfig getWeChatConfig() {
        return weChatConfig;
    }

    public static class Builder {
        private final Application application;
        private WeChatConfig weChatConfig;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder weChatConfig(WeChatConfig config) {
            weChatConfig = config;
            return this;
        }

        public ShareConfig build() {
            return new ShareConfig(this);
        }
    }
}
