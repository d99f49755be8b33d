package com.eldaza.chezhubang.android.base.rn.multi;

import com.eldaza.chezhubang.android.base.rn.core.bundle.BundleInfo;

/**
 * 远程 bundle 下载进度与结果
 */
public interface UpdateProgressListener {
    void updateProgressChange(int progress);

    void complete(boolean status, BundleInfo.Info info, Exception e);
}
