/*
 * Caches a remote update configuration loaded through a BundleUpdateConfigLoader, hands it to
 * callers and merges per-bundle lookups into it. init must supply the loader first; until then
 * both load methods return without calling any listener. The first successful config load is
 * stored and flagged, and later requests are answered from the cache.
 */
package com.eldaza.chezhubang.android.base.rn.core.update;

import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.BundleUpdateConfigLoader;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.ConfigLoaderListener;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.LoaderBundleListener;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.LoaderConfig;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.LoaderListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 远程更新配置管理类
 */
public class BundleUpdateManager {

    private static BundleUpdateManager sInstance;

    private BundleUpdateConfigLoader mRemoteLoader;
    private volatile boolean mLoaded;

    /**
     * The instance is created lazily on the first call, without locking.
     */
    public static BundleUpdateManager getInstance() {
        if (null == sInstance) {
            sInstance = new BundleUpdateManager();
        }
        return sInstance;
    }

    private LoaderConfig mConfig;
    /**
     * Listeners waiting for the first config. Each call that queues one also starts its own
     * loadConfig request.
     */
    private List<LoaderListener> mRequestListener = new CopyOnWriteArrayList<>();

    public void init(BundleUpdateConfigLoader remoteLoader) {
        this.mRemoteLoader = remoteLoader;
    }

    public void preloadRemoteConfig() {
        loadRemoteConfig(null);
    }

    public void loadRemoteConfigByBundleName(final String bundleName, final LoaderBundleListener listener) {
        if (null == mRemoteLoader) {
            return;
        }
        // A bundle already in the cached config is reported at once, but the remote lookup still
        // runs. Such a listener is called twice, the second time possibly with null.
        LoaderConfig.BundleItem bundleItem = this.mConfig != null ? this.mConfig.findBundle(bundleName) : null;
        if (bundleItem != null && listener != null) {
            listener.onComplete(bundleItem);
        }

        mRemoteLoader.loadBundle(bundleName, new LoaderBundleListener() {
            @Override
            public void onComplete(LoaderConfig.BundleItem bundleItem) {
                if (bundleItem != null && mConfig != null) {
                    mConfig.addUpdateBundle(bundleName, bundleItem);
                }
                if (listener != null) {
                    listener.onComplete(bundleItem);
                }
            }
        });
    }

    public void loadRemoteConfig(LoaderListener listener) {
        if (null == mRemoteLoader) {
            return;
        }
        // Cached answers pass true as the second argument, while listeners notified on the first
        // load get false.
        if (mLoaded && mConfig != null) {
            if (listener != null) {
                listener.onSuccess(mConfig, true);
            }
            return;
        }
        if (listener != null) {
            mRequestListener.add(listener);
        }

        mRemoteLoader.loadConfig(new ConfigLoaderListener() {
            @Override
            public void onSuccess(LoaderConfig config) {
                // Only the first success is kept. If two calls queue listeners A and B before any
                // reply, the first onSuccess notifies both and clears the list, and the second
                // reply is ignored.
                if (!mLoaded) {
                    mLoaded = true;
                    mConfig = config;
                    for (LoaderListener listener : mRequestListener) {
                        listener.onSuccess(mConfig, false);
                    }
                    mRequestListener.clear();
                }
            }

            @Override
            public void onFail(int code, String message) {
                // A failure reaches only this call's listener. That listener stays queued and will
                // also hear a later first success.
                if (listener != null) {
                    listener.onFail(code, message);
                }
            }
        });
    }


}
