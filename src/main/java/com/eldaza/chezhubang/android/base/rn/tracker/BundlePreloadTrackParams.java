package com.eldaza.chezhubang.android.base.rn.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务 bundle 载入 JS 引擎的耗时（beginLoader 到 endLoader）
 */
public class BundlePreloadTrackParams implements TrackParams {
    private boolean isPreload;
    private String bundleName = "";
    private long startTime;
    private long time;

    public void beginLoader(boolean isPreload, String bundleName) {
        this.isPreload = isPreload;
        this.bundleName = bundleName;
        startTime = System.currentTimeMillis();
    }

    public void endLoader() {
        time = System.currentTimeMillis() - startTime;
    }

    @Override
    public String eventName() {
        return "ReactBundlePreload";
    }

    @Override
    public Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("ty_bundle_name", bundleName);
        params.put("ty_is_preload", isPreload);
        params.put("ty_time", time);
        return params;
    }
}
