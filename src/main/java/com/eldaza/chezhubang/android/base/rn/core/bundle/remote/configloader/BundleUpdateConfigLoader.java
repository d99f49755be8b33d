package com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader;

/**
 * 由接入方提供：拉取 bundle 更新配置（全量 / 按名）
 */
public interface BundleUpdateConfigLoader {
    void loadConfig(ConfigLoaderListener listener);

    void loadBundle(String bundleName, LoaderBundleListener listener);
}
