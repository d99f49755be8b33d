/*
 * Starts the React Native core once and delivers its CatalystInstance to every listener that asks
 * for it. The downType state machine moves from not started to started when creation is kicked
 * off, and to ready when the context-initialized event arrives. It moves to destroyed when a held
 * instance is found destroyed, which also clears process caches and leads to a recreate. Listeners
 * that arrive during start-up wait in a static queue that the event drains. The instance and the
 * queue are static, so they outlive any one manager object.
 */
package com.eldaza.chezhubang.android.base.rn.core.bundle.reactinstance;

import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.core.bundle.RnServiceManager;
import com.eldaza.chezhubang.android.base.rn.core.bundle.reactinstance.ReactInstanceStatusManager.OnLoadListener;
import com.eldaza.chezhubang.android.base.rn.tracker.ReactCoreTrackParams;
import com.eldaza.chezhubang.android.base.rn.tracker.Tracker;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * RN bundle的核心实例
 *
 */
public class CatalystInstanceLoadManager {

    /**
     * Set only by the initialization event and read through getCatalystInstance.
     */
    private static CatalystInstanceImpl catalystInstance;
    private static final int TYPE_UN_START = 1;
    private static final int TYPE_START = 2;
    private static final int TYPE_READY = 3;
    private static final int TYPE_DESTROY = 4;

    private static Queue<OnLoadListener> mLoadQueue = new LinkedList<>();
    private static final Object QUEUE_LOCK = new Object();
    private int downType = TYPE_UN_START;
    private ReactNativeHost mReactNativeHost;
    private ReactInstanceManager mReactInstanceManager;

    public CatalystInstanceLoadManager(ReactNativeHost reactNativeHost, ReactInstanceManager reactInstanceManager) {
        this.mReactNativeHost = reactNativeHost;
        this.mReactInstanceManager = reactInstanceManager;
    }

    public synchronized void load(final OnLoadListener onLoadListener) {
        RnLog.i("CatalystInstanceLoadManager core init preload");

        // A destroyed instance forces a restart: caches are cleared and the state becomes
        // TYPE_DESTROY, so the start branch below runs.
        if (catalystInstance != null && catalystInstance.isDestroyed()) {
            ReactContextInvalidator.invalidate();
            downType = TYPE_DESTROY;
            // 实例已销毁，强制将各级缓存失效并重新创建
        }

        // When the core is ready, the caller is answered at once with isLoadedNow true; with a
        // null listener or no instance, control falls through instead.
        if (downType == TYPE_READY) {
            if (onLoadListener != null && catalystInstance != null) {
                RnLog.i("CatalystInstanceLoadManager onLoaded");
                onLoadListener.onLoaded(catalystInstance, true);

                return;
            }
        }

        if (onLoadListener != null) {
            boolean loadedNow;
            synchronized (QUEUE_LOCK) {
                loadedNow = downType == TYPE_READY && catalystInstance != null;
                if (!loadedNow) {
                    mLoadQueue.add(onLoadListener);
                }
            }
            if (loadedNow) {
                onLoadListener.onLoaded(catalystInstance, true);
                return;
            }
        }

        if (downType == TYPE_UN_START || downType == TYPE_DESTROY) {
            final ReactCoreTrackParams trackParams = new ReactCoreTrackParams();
            trackParams.begin();

            System.currentTimeMillis();
            RnLog.i("CatalystInstanceLoadManager addReactInstanceEventListener");
            // A fresh one-shot listener is added for each start. It removes itself after firing,
            // so a later recreate does not reuse it.
            final ReactInstanceManager.ReactInstanceEventListener eventListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    RnLog.i("CatalystInstanceLoadManager core init");
                    catalystInstance = (CatalystInstanceImpl) context.getCatalystInstance();
                    downType = TYPE_READY;
                    trackParams.end();
                    Tracker tracker = RnServiceManager.getService().getTracker();
                    if (tracker != null) {
                        tracker.track(trackParams);
                    }

                    List<OnLoadListener> list;
                    synchronized (QUEUE_LOCK) {
                        // The queue is copied and cleared under the lock, and the callbacks run
                        // outside it, each with isLoadedNow false.
                        list = new ArrayList<>(mLoadQueue);
                        mLoadQueue.clear();
                    }

                    for (OnLoadListener listener : list) {
                        listener.onLoaded(catalystInstance, false);
                    }

                    mReactInstanceManager.removeReactInstanceEventListener(this);
                }
            };
            mReactInstanceManager.addReactInstanceEventListener(eventListener);

            // A manager that has not begun its first context is asked to create one, and a
            // destroyed one that has begun is asked to recreate. A context that already exists is
            // delivered directly. Otherwise the state becomes TYPE_START, so later calls only queue.
            if (downType == TYPE_UN_START && mReactInstanceManager.hasStartedCreatingInitialContext() == false) {
                RnLog.i("createReactContextInBackground");
                mReactInstanceManager.createReactContextInBackground();
            } else if (downType == TYPE_DESTROY && mReactInstanceManager.hasStartedCreatingInitialContext()) {
                ReactCoreTrackParams.resetCoreCreateStart();
                mReactInstanceManager.recreateReactContextInBackground();
            } else if (downType == TYPE_UN_START && mReactInstanceManager.getCurrentReactContext() != null) {
                eventListener.onReactContextInitialized(mReactInstanceManager.getCurrentReactContext());
                return;
            }
            downType = TYPE_START;
        }
    }

    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    public static CatalystInstanceImpl getCatalystInstance() {
        return catalystInstance;
    }

    /**
     * Removes a waiting listener so the next initialization will not call it; once the queue has
     * been drained, it has no effect.
     */
    void unload(final OnLoadListener onLoadListener) {
        synchronized (QUEUE_LOCK) {
            mLoadQueue.remove(onLoadListener);
        }
    }
}
