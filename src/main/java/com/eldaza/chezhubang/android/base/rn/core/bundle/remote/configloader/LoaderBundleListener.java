package com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader;

/**
 * bundleItem 为 null 表示远端没有这个 bundle 的更新
 */
public interface LoaderBundleListener {
    void onComplete(LoaderConfig.BundleItem bundleItem);
}
