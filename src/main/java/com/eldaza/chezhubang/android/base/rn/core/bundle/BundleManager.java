package com.eldaza.chezhubang.android.base.rn.core.bundle;

/**
 * bundle 部署入口
 */
public interface BundleManager {
    /**
     * 校正本地记录：文件缺失或内置包更新时，记录不再算已部署
     */
    void reviseBundle(String name);

    void deployAssetsBundle(String name, OnDeployListener listener);

    void deploy(Bundle bundle, OnDeployListener listener);
}
