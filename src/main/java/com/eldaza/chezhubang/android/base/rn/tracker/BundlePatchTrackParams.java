/*
 * Records the outcome of applying a patch that moves a bundle from one version to another, and
 * reports it as a "ReactBundlePatch" map. Timing starts at construction. patchSize and
 * formatVersion are chained setters, and succeed or fail finishes the record with the stage
 * reached and the elapsed ms. Any unfinished or failed record is reported with ty_fallback_full
 * true.
 */
package com.eldaza.chezhubang.android.base.rn.tracker;

import java.util.HashMap;
import java.util.Map;

public class BundlePatchTrackParams implements TrackParams {

    /**
     * Stage names passed to fail to say where patching stopped; succeed always records STAGE_DONE.
     */
    public static final String STAGE_NO_MATCH = "no_match";
    public static final String STAGE_DOWNLOAD = "download";
    public static final String STAGE_MD5 = "md5";
    public static final String STAGE_INFO = "info";
    public static final String STAGE_APPLY = "apply";
    public static final String STAGE_DONE = "done";

    private final String componentName;
    private final String fromVersion;
    private final String toVersion;

    private long patchSize;
    private int formatVersion;
    private boolean success;
    private String stage = "";
    private String reason = "";
    private long costMs;

    private final long startTime;

    public BundlePatchTrackParams(String componentName, String fromVersion, String toVersion) {
        this.startTime = System.currentTimeMillis();
        // Null names and versions become empty strings, so params() never holds null for them.
        this.componentName = componentName == null ? "" : componentName;
        this.fromVersion = fromVersion == null ? "" : fromVersion;
        this.toVersion = toVersion == null ? "" : toVersion;
    }

    public BundlePatchTrackParams patchSize(long patchSize) {
        this.patchSize = patchSize;
        return this;
    }

    public BundlePatchTrackParams formatVersion(int formatVersion) {
        this.formatVersion = formatVersion;
        return this;
    }

    public BundlePatchTrackParams succeed() {
        return end(true, STAGE_DONE, "");
    }

    public BundlePatchTrackParams fail(String stage, String reason) {
        return end(false, stage, reason);
    }

    /**
     * Each call overwrites the outcome and measures cost from construction, so a second call
     * reports the later time; a null reason becomes "".
     */
    private BundlePatchTrackParams end(boolean success, String stage, String reason) {
        this.success = success;
        // Stored as given, so it is null if fail received null.
        this.stage = stage;
        this.reason = reason == null ? "" : reason;
        this.costMs = System.currentTimeMillis() - startTime;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public String stage() {
        return stage;
    }

    @Override
    public String eventName() {
        return "ReactBundlePatch";
    }

    @Override
    public Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("ty_is_success", success);
        // Both keys carry componentName.
        params.put("ty_bundle_name", componentName);
        params.put("ty_component_name", componentName);
        params.put("ty_from_version", fromVersion);
        params.put("ty_to_version", toVersion);
        params.put("ty_patch_stage", stage);
        params.put("ty_reason", reason);
        params.put("ty_patch_format", formatVersion);
        params.put("ty_patch_size", patchSize);
        params.put("ty_time", costMs);
        // true whenever success is false, which includes a record on which neither succeed nor
        // fail was called.
        params.put("ty_fallback_full", !success);
        return params;
    }

    @Override
    public String toString() {
        return "BundlePatch{" + componentName + " " + fromVersion + " → " + toVersion
                + (success ? " 成功" : (" 失败@" + stage + " " + reason))
                + " format=v" + formatVersion + " size=" + patchSize + " " + costMs + "ms}";
    }
}
