package com.eldaza.chezhubang.android.base.rn.config.simple;

/**
 * 发布系统下发的一个候选增量补丁：从哪个版本（及其 bundle hash）升级、补丁地址与 md5
 */
public class PublishPatch {
    private String fromVersion;
    private String baseBundleHash;
    private String patchUrl;
    private String patchMd5;

    public String getFromVersion() {
        return fromVersion;
    }

    public String getBaseBundleHash() {
        return baseBundleHash;
    }

    public String getPatchUrl() {
        return patchUrl;
    }

    public String getPatchMd5() {
        return patchMd5;
    }
}
