package com.eldaza.chezhubang.android.base.rn.view;

/**
 * BundleInfoLoader 的结果：可运行的 bundle 信息，或错误码
 */
public interface BundleInfoLoaderListener {
    void onLoadSuccess(InstallBundleInfo info);

    void onLoadError(int code, String msg);
}
