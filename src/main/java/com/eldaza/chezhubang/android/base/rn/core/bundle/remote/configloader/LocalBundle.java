/*
 * Immutable record of the version and hash held on the device for one bundle name.
 */
package com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader;

/**
 * Desc: (对应某个bundle包的本地信息)
 */

public class LocalBundle {
    private final String bundleName;
    private final String localVersion;
    private final String localBundleHash;

    /**
     * The moduleName argument is stored as the bundle name.
     */
    public LocalBundle(String moduleName, String version, String bundleHash) {
        bundleName = moduleName;
        localVersion = version;
        localBundleHash = bundleHash;
    }

    public String getBundleName() {
        return bundleName;
    }

    public String getLocalVersion() {
        return localVersion;
    }

    public String getLocalBundleHash() {
        return localBundleHash;
    }

    @Override
    public String toString() {
        return bundleName + "@" + localVersion + "/" + localBundleHash;
    }
}
