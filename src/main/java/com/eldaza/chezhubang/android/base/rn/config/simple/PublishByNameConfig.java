package com.eldaza.chezhubang.android.base.rn.config.simple;

import java.util.List;

/**
 * 发布系统按名查询的返回条目
 */
public class PublishByNameConfig {

    public static class DataBean {
        private String bundleName;
        private String downloadUrl;
        private String versionName;
        private int isMustUpdate;
        private String bundleHash;
        private List<PublishPatch> patches;

        public String getBundleName() {
            return bundleName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getIsMustUpdate() {
            return isMustUpdate;
        }

        public String getBundleHash() {
            return bundleHash;
        }

        public List<PublishPatch> getPatches() {
            return patches;
        }
    }
}
