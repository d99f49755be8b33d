/*
 * Clears two process-wide caches, the installed-bundle record in BundleInstaller and the resource
 * mapping in ResourceAssets. It is called when a held instance is found destroyed, when a React
 * context initializes, and when the host changes.
 */
package com.eldaza.chezhubang.android.base.rn.core.bundle.reactinstance;

import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.multi.BundleInstaller;
import com.eldaza.chezhubang.android.base.rn.view.ResourceAssets;

public final class ReactContextInvalidator {

    private ReactContextInvalidator() {
    }

    /**
     * 清理进程级的两处缓存：已安装的 bundle 记录与资源映射
     */
    public static void invalidate() {
        // 清理已安装的 bundle 记录
        BundleInstaller.clearInstalledBundle();

        // 清理资源映射关系
        ResourceAssets.clear();
        RnLog.d("ReactContextInvalidator invalidate: 进程级缓存已失效（bundle 记录 + 资源映射）");
    }
}
