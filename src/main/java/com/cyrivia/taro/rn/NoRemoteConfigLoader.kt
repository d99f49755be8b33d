/*
 * Config loader that never contacts a server. Both methods answer their listener synchronously
 * inside the call, so the result arrives before the method returns.
 */
package com.cyrivia.taro.rn

import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.BundleUpdateConfigLoader
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.ConfigLoaderListener
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.LoaderBundleListener

/**
 * 【不拉远程】的配置加载器：
 *   - loadConfig 立刻回 onFail。
 *   - loadBundle 兜底返回 null（等同"没更新"，不下载）。
 */
class NoRemoteConfigLoader : BundleUpdateConfigLoader {

    override fun loadConfig(listener: ConfigLoaderListener) {
        listener.onFail(-1, "local: no remote config")
    }

    override fun loadBundle(bundleName: String, listener: LoaderBundleListener) {
        // The null result is the same for every bundleName.
        listener.onComplete(null)
    }
}
