/*
 * Holds a global enable flag plus two maps keyed by bundle name: update descriptors and per-bundle
 * enable switches. Callers fill the maps with the add methods and query them later. Adding the
 * same name again replaces the earlier entry. A bundle with no enable record counts as enabled.
 */
package com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader;

import com.eldaza.chezhubang.android.base.rn.config.simple.PublishByNameConfig;
import com.eldaza.chezhubang.android.base.rn.config.simple.PublishPatch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc: 本地配置  是否支持本地生效以及每个模块的信息记录
 */
public class LoaderConfig {
    /**
     * Defaults to false until setEnable is called.
     */
    private boolean enable;
    /**
     * Plain HashMaps with no synchronization, so concurrent writers must coordinate outside this
     * class.
     */
    private Map<String, BundleItem> bundleMap = new HashMap<>();
    private Map<String, BundleEnable> bundleEnablesMap = new HashMap<>();

    public boolean isEnable() {
        return this.enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void addUpdateBundle(String bundleName, BundleItem item) {
        bundleMap.put(bundleName, item);
    }

    public void addBundleEnable(String bundleName, BundleEnable item) {
        bundleEnablesMap.put(bundleName, item);
    }

    public BundleItem findBundle(String bundleName) {
        return bundleMap.get(bundleName);
    }

    /**
     * Rule: a missing record returns true; otherwise only an enable value of exactly 1 is enabled,
     * so 0 or 2 both give false.
     */
    public boolean isBundleEnable(String bundleName) {
        BundleEnable bundleEnable = bundleEnablesMap.get(bundleName);
        if (bundleEnable == null) {
            return true;
        }
        return bundleEnable.getEnable() == 1L;
    }

    public static class BundleItem {
        private String bundleName;
        private String downloadUrl;
        private String version;
        private String bundleHash;
        private boolean isForce;
        private List<PublishPatch> patches;

        /**
         * The hash and patch list stay null unless set through the setters or through from().
         */
        public BundleItem(String bundleName, String downloadUrl, String version, boolean isForceUpdate) {
            this.bundleName = bundleName;
            this.downloadUrl = downloadUrl;
            this.version = version;
            this.isForce = isForceUpdate;
        }

        /**
         * Converts one published entry: isMustUpdate of 1 becomes a forced update and any other
         * value a normal one. The hash and the patch list are copied by reference and may be null.
         */
        public static BundleItem from(PublishByNameConfig.DataBean item) {
            BundleItem bundleItem = new BundleItem(item.getBundleName(), item.getDownloadUrl(), item.getVersionName(), item.getIsMustUpdate() == 1);
            bundleItem.setBundleHash(item.getBundleHash());
            bundleItem.setPatches(item.getPatches());
            return bundleItem;
        }

        public boolean isForce() {
            return isForce;
        }

        public String getBundleName() {
            return bundleName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getVersion() {
            return version;
        }

        public String getBundleHash() {
            return bundleHash;
        }

        public void setBundleHash(String bundleHash) {
            this.bundleHash = bundleHash;
        }

        public List<PublishPatch> getPatches() {
            return patches;
        }

        public void setPatches(List<PublishPatch> patches) {
            this.patches = patches;
        }
    }

    /**
     * The enable value is compared against 1 by isBundleEnable; moduleName is only stored and
     * returned.
     */
    public static class BundleEnable {
        private long enable;
        private String moduleName;

        public BundleEnable(long enable, String moduleName) {
            this.enable = enable;
            this.moduleName = moduleName;
        }

        public long getEnable() {
            return enable;
        }

        public String getModuleName() {
            return moduleName;
        }
    }
}
