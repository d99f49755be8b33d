package com.eldaza.chezhubang.android.base.rn.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 远程 bundle 下载结果与耗时（begin 到 end）
 */
public class BundleDownloadTrackParams implements TrackParams {
    private String bundleName = "";
    private String url = "";
    private String initVersion = "";
    private boolean success;
    private String reason = "";
    private long startTime;
    private long downloadTime;

    public void begin(String bundleName, String url, String initVersion) {
        this.bundleName = bundleName;
        this.url = url;
        this.initVersion = initVersion;
        startTime = System.currentTimeMillis();
    }

    public void end(boolean success, String reason) {
        this.success = success;
        this.reason = reason == null ? "" : reason;
        downloadTime = System.currentTimeMillis() - startTime;
    }

    @Override
    public String eventName() {
        return "ReactNativeDownloadResult";
    }

    @Override
    public Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("ty_bundle_name", bundleName);
        params.put("ty_download_url", url);
        params.put("ty_init_version", initVersion);
        params.put("ty_is_download_success", success);
        params.put("ty_reason", reason);
        params.put("ty_download_time", downloadTime);
        return params;
    }
}
