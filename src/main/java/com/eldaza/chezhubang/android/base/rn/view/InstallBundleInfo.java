package com.eldaza.chezhubang.android.base.rn.view;

import android.os.Bundle;

import java.io.File;

/**
 * 交给 CzbReactView 安装的 bundle：主入口文件、组件名与启动参数
 */
public class InstallBundleInfo {
    private final File bundleFile;
    private final String bundleName;
    private Bundle params;

    private InstallBundleInfo(File bundleFile, String bundleName) {
        this.bundleFile = bundleFile;
        this.bundleName = bundleName;
    }

    public static InstallBundleInfo create(File bundleFile, String bundleName) {
        return new InstallBundleInfo(bundleFile, bundleName);
    }

    public File getBundleFile() {
        return bundleFile;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    public Bundle getParams() {
        return params;
    }
}
