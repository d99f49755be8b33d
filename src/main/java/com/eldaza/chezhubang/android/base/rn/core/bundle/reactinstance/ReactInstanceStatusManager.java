/*
 * Entry point for loading the React core. init binds it to a ReactNativeHost, and load, preload
 * and unload then forward to a CatalystInstanceLoadManager built for that host. init must run
 * first, because until then the load manager is null. For each distinct ReactInstanceManager it
 * also registers a listener that clears process caches on every context initialization. It clears
 * them immediately when switching away from an earlier manager.
 */
package com.eldaza.chezhubang.android.base.rn.core.bundle.reactinstance;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;

public class ReactInstanceStatusManager {
    private static ReactInstanceStatusManager sInstance;
    private CatalystInstanceLoadManager mCatalystInstanceLoadManager;
    private ReactInstanceManager mInvalidatorHost;

    private ReactInstanceManager mReactInstanceManager;

    public static ReactInstanceStatusManager getDefault() {
        if (sInstance == null) {
            synchronized (ReactInstanceStatusManager.class) {
                if (sInstance == null) {
                    sInstance = new ReactInstanceStatusManager();
                }
            }
        }
        return sInstance;
    }

    public void unload(final OnLoadListener onLoadListener) {
        mCatalystInstanceLoadManager.unload(onLoadListener);
    }

    public void load(final OnLoadListener onLoadListener) {
        loadCatalystInstance(onLoadListener);
    }

    public void init(final ReactNativeHost reactNativeHost) {
        mReactInstanceManager = reactNativeHost.getReactInstanceManager();
        // A new load manager is built on every init, but its instance and listener queue are
        // static and carry over.
        mCatalystInstanceLoadManager = new CatalystInstanceLoadManager(reactNativeHost, mReactInstanceManager);
        if (this.mInvalidatorHost != mReactInstanceManager) {
            if (this.mInvalidatorHost != null) {
                ReactContextInvalidator.invalidate();
            }
            this.mInvalidatorHost = mReactInstanceManager;
            mReactInstanceManager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    ReactContextInvalidator.invalidate();
                }
            });
        }
    }


    /**
     * Starts the core without a listener, so nothing is queued and no callback follows.
     */
    public void preload() {
        loadCatalystInstance(null);
    }

    private void loadCatalystInstance(final OnLoadListener onLoadListener) {
        mCatalystInstanceLoadManager.load(onLoadListener);
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

    /**
     * isLoadedNow is true when the instance was already ready at the load call, and false when it
     * arrives through the initialization event.
     */
    public interface OnLoadListener {
        void onLoaded(CatalystInstance catalystInstance, boolean isLoadedNow);
    }

}
