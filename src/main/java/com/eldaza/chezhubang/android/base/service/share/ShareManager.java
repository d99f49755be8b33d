package com.eldaza.chezhubang.android.base.service.share;

import com.eldaza.chezhubang.android.base.service.share.config.ShareConfig;

/** Holds the share settings that the app gives at start-up. */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    private ShareConfig config;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void init(ShareConfig config) {
        this.config = config;
    }

    public ShareConfig getConfig() {
        return config;
    }
}
