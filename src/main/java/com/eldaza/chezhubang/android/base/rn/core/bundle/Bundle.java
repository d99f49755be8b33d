package com.eldaza.chezhubang.android.base.rn.core.bundle;

import android.content.Context;

import com.eldaza.chezhubang.android.base.rn.bundleloader.RemotePatchContext;
import com.eldaza.chezhubang.android.base.rn.common.ReactUtils;
import com.eldaza.chezhubang.android.base.rn.common.WorkFileManager;
import com.eldaza.chezhubang.android.base.rn.core.bundle.records.BundleRecords;

import java.io.File;

/**
 * 一个可部署的业务 bundle（内置或远程）。部署成功的版本号存在 czb_rn_config 里，键为组件名；
 * 记录表与安全检查由 BundleFactory 创建时注入。
 */
public abstract class Bundle {
    protected Context context;
    protected String source;
    protected String componentName;
    protected String versionName;
    protected String mainFileName;
    protected String initVersionName;
    protected BundleRecords bundleRecords;
    protected RemotePatchContext patchContext;
    private BundleSafelyChecker mBundleSafelyChecker;
    private BundleInfo mBundleInfo;

    public Bundle(Context context, String source, String componentName) {
        this.context = context.getApplicationContext();
        this.source = source;
        this.componentName = componentName;
    }

    void attach(BundleRecords bundleRecords, BundleSafelyChecker bundleSafelyChecker) {
        this.bundleRecords = bundleRecords;
        this.mBundleSafelyChecker = bundleSafelyChecker;
    }

    public abstract void deploy(OnDeployListener onDeployListener);

    public String getWorkFilePath() {
        return WorkFileManager.getWorkPath(context);
    }

    public String getBundleFileDir() {
        return getWorkFilePath() + File.separator + WorkFileManager.getBundleFileName(componentName, versionName);
    }

    public void setBundleInfo(BundleInfo bundleInfo) {
        mBundleInfo = bundleInfo;
    }

    public boolean isSafely() {
        return mBundleSafelyChecker.isSafely(this);
    }

    public void saveVersionNameIfDeploySuccess(String versionName) {
        ReactUtils.setParam(context, componentName, versionName);
    }

    public String getVersionNameByLocal() {
        return (String) ReactUtils.getParam(context, componentName, "");
    }

    public String getComponentName() {
        return componentName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getMainFileName() {
        return mainFileName;
    }

    public void setInitVersionName(String initVersionName) {
        this.initVersionName = initVersionName;
    }

    public void setPatchContext(RemotePatchContext patchContext) {
        this.patchContext = patchContext;
    }
}
