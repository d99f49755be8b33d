package com.eldaza.chezhubang.android.base.rn.core.bundle.remote;

import com.eldaza.chezhubang.android.base.rn.core.bundle.OnDeployListener;

/**
 * 远程 bundle 部署结果，另带下载进度
 */
public interface OnRemoteDeployListener extends OnDeployListener {
    void onProgress(String componentName, int progress);
}
