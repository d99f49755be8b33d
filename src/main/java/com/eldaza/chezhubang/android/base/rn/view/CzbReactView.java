/*
 * A ReactRootView that loads a JavaScript bundle onto a React instance, mounts one component, and
 * reports load timing and errors. install hands off to realInstall on the main thread. realInstall
 * stores the view parameters, releases earlier state and registers a load listener with a
 * ReactInstanceStatusManager. When that listener gets a live CatalystInstance, installBundleView
 * posts main-thread work that loads the bundle through BundleInstaller if the component has no
 * installed bundle yet, then starts the React application. The first draw that has children closes
 * the tracking and fires the display callback. Failures go through handleJsBundleException, which
 * posts an ExceptionHandler. onDestroy should be called to unregister the listener and unmount.
 */
package com.eldaza.chezhubang.android.base.rn.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;

import com.eldaza.chezhubang.android.base.rn.CzbRnInstance;
import com.eldaza.chezhubang.android.base.rn.common.ErrorType;
import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.core.ErrorReport;
import com.eldaza.chezhubang.android.base.rn.core.bundle.RnServiceManager;
import com.eldaza.chezhubang.android.base.rn.core.bundle.reactinstance.ReactInstanceStatusManager;
import com.eldaza.chezhubang.android.base.rn.multi.BundleInstaller;
import com.eldaza.chezhubang.android.base.rn.tracker.BundleLoaderTrackParams;
import com.eldaza.chezhubang.android.base.rn.tracker.BundlePreloadTrackParams;
import com.eldaza.chezhubang.android.base.rn.tracker.Tracker;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.CatalystInstance;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

import java.io.File;

public class CzbReactView extends ReactRootView {
    /**
     * Static, so every view posts to one main-looper handler; install, bundle mounting and error
     * delivery all run on the main thread through it.
     */
    private static Handler mScheduleHandle = new Handler(Looper.getMainLooper());

    private ExceptionHandler mExceptionHandler;

    private Bundle mParams;

    private RnServiceManager mService = RnServiceManager.getService();

    private ReactInstanceStatusManager.OnLoadListener mCatalystInstanceLoaderListener;

    private long mLoadCoreStartTime;

    private ReactInstanceStatusManager mReactInstanceStatusManager;

    private ReactInstanceManager mReactInstanceManager;

    /**
     * Set when mounting begins and cleared on the first draw that has children, so render tracking
     * and the display callback run once per mount.
     */
    private boolean startRender;

    private String bundleFilePath;

    private String mComponentName;

    private OnJsBundleExceptionHandler2 onJsBundleExceptionHandler;

    private OnReactRootViewDisplayCallback onReactRootViewDisplayCallback;

    private BundleLoaderTrackParams mTrackParams;

    private CatalystInstance mCatalystInstance;

    private ReactViewParams mReactViewParams;

    @Override
    protected  void dispatchDraw(Canvas canvas){
        super.dispatchDraw(canvas);

        // Drawing before any child is attached does nothing here; only the first frame with
        // content ends render timing, marks the load as successful and submits the track params.
        if(startRender && getChildCount() > 0){
            if(mTrackParams != null){
                mTrackParams.endRender();
                mTrackParams.endLoader(true, "");
            }
            if(onReactRootViewDisplayCallback != null){
                onReactRootViewDisplayCallback.onDisplay();
            }
            startRender = false;
            Tracker tracker = mService.getTracker();
            if (tracker != null && mTrackParams != null) {
                tracker.track(mTrackParams);
            }
        }
    }

    public CzbReactView(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Binds the view to the given instance's status manager and React instance manager.
     */
    public CzbReactView(Context context, CzbRnInstance instance) {
        // The delegated constructor first binds the default status manager; these lines then
        // replace it with the given instance's managers.
        this(context, null, 0);
        mReactInstanceStatusManager = instance.statusManager();
        mReactInstanceManager = instance.getReactInstanceManager();
    }

    public CzbReactView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public CzbReactView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Views built from a context alone share the default status manager and its React instance
        // manager.
        mReactInstanceStatusManager = ReactInstanceStatusManager.getDefault();
        mReactInstanceManager = mReactInstanceStatusManager.getReactInstanceManager();

    }

    public void onCreate(@NonNull Activity activity) {

    }

    public void onResume() {

    }

    public void setTrackParams(@NonNull BundleLoaderTrackParams trackParams) {
        this.mTrackParams = trackParams;
    }

    public void install(@NonNull String name, @NonNull InstallBundleInfo bundle, @NonNull ReactViewParams viewParams) {
        // On the main thread everything happens synchronously. From any other thread the work is
        // posted, and install returns before any parameters are stored.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            realInstall(name, bundle, viewParams);
        } else {
            installOnUIThread(name, bundle, viewParams);
        }
    }

    private void installOnUIThread(@NonNull String componentName, @NonNull InstallBundleInfo installBundle, @NonNull ReactViewParams params) {
        mScheduleHandle.post(new Runnable(){
            @Override
            public void run() {
                realInstall(componentName, installBundle, params);
            }
        });
    }


    private void realInstall(@NonNull String componentName, @NonNull InstallBundleInfo installBundle, @NonNull ReactViewParams params) {
        mReactViewParams = params;
        mComponentName = componentName;
        // A missing params bundle is replaced by an empty one, so the launch options passed on
        // later are never null.
        mParams = mReactViewParams.getParams() == null ? new Bundle(): mReactViewParams.getParams();
        onJsBundleExceptionHandler = mReactViewParams.getOnJsBundleExceptionHandler();
        onReactRootViewDisplayCallback = mReactViewParams.getOnReactRootViewDisplayCallback();

        if(mTrackParams != null) {
            mTrackParams.beginNativeLoader();
        }
        // Release comes before the new load so that a listener and mounted app left from a
        // previous install are removed first.
        release();
        installCatalystInstance(installBundle);
    }

    private void installCatalystInstance(@NonNull final InstallBundleInfo info) {
        // The listener is created once per view and reused. The core load start time is taken
        // again on every install.
        mLoadCoreStartTime = System.currentTimeMillis();
        if (mCatalystInstanceLoaderListener == null) {
            mCatalystInstanceLoaderListener = new ReactInstanceStatusManager.OnLoadListener() {
                @Override
                public void onLoaded(CatalystInstance instance, boolean isPreLoad) {
                    if (mTrackParams != null) {
                        mTrackParams.setPreloadCore(isPreLoad);
                        // A preloaded core reports 0 ms; otherwise this is the elapsed time since
                        // the current install started.
                        mTrackParams.setPreloadCoreTime(isPreLoad ? 0 : System.currentTimeMillis() - mLoadCoreStartTime);
                    }

                    mCatalystInstance = instance;
                    // A destroyed instance is reported as SERVICE_UNABLE, and no bundle is
                    // mounted.
                    if (instance.isDestroyed()) {
                        handleJsBundleException(ErrorType.SERVICE_UNABLE.getCode(), ErrorType.SERVICE_UNABLE.getMsg(), new IllegalStateException("instance null code:" + ErrorType.SERVICE_UNABLE.getCode() + " msg:" + ErrorType.SERVICE_UNABLE.getMsg()));
                        return;
                    }
                    // Launch parameters are attached here, so installBundleView reads them back
                    // from info as the launch options.
                    info.setParams(mParams);
                    installBundleView(instance, info);
                }
            };
        }
        mReactInstanceStatusManager.load(mCatalystInstanceLoaderListener);
    }

    public boolean isDestroyed() {
        // Also true before the load listener has received any instance.
        return mCatalystInstance == null || mCatalystInstance.isDestroyed();
    }

    public void onDestroy() {
        release();
    }


    private void release() {
        // Unregisters the listener and drops any queued error delivery, so an error from an
        // earlier install is not reported after release, then unmounts the React application.
        if (mReactInstanceStatusManager != null && mCatalystInstanceLoaderListener != null) {
            mReactInstanceStatusManager.unload(mCatalystInstanceLoaderListener);
        }

        if (mExceptionHandler != null){
            mScheduleHandle.removeCallbacks(mExceptionHandler);
        }

        unmountReactApplication();
    }

    @Override
    public ReactInstanceManager getReactInstanceManager(){
        return mReactInstanceManager;
    }

    /**
     * Returns {@code true} if a debug metro host is set in the default shared preferences.
     */
    private boolean maybeConnectMetroHost() {
        // Reads the host from the "debug_http_host" key; only an empty or missing value counts as
        // no host.
        String host = PreferenceManager.getDefaultSharedPreferences(
                    getContext().getApplicationContext())
                    .getString("debug_http_host", null);
        return !TextUtils.isEmpty(host);
    }

    private void installBundleView(@NonNull  final CatalystInstance catalystInstance, @NonNull final InstallBundleInfo info) {
        // Runs on the main thread because it mounts the root view; the load callback itself may
        // arrive on another thread.
        mScheduleHandle.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A missing bundle file ends the work silently, without reporting an error or
                    // changing startRender.
                    if (info == null || info.getBundleFile() == null) {
                        return;
                    }
                    File bundleFile = info.getBundleFile();
                    final String mModuleName = info.getBundleName();
                    final Bundle mLaunchOptions = info.getParams();
                    startRender = true;
                    // Start debug mode
                    if(mReactInstanceManager.getDevSupportManager().getDevSupportEnabled() && maybeConnectMetroHost()){
                        startReactApplication(mReactInstanceManager, mModuleName, mLaunchOptions);
                    }else {
                        // The installed check is keyed by component name, so a later view for the
                        // same component reuses the loaded bundle and records no preload track.
                        if (!BundleInstaller.isInstalled(mComponentName)) {//没有安装过则需要先加载js和资源

                            bundleFilePath = bundleFile.getAbsolutePath();
                            // The bundle's path is registered with ResourceAssets before its
                            // script is installed into the CatalystInstance.
                            ResourceAssets.register(bundleFilePath);
                            Tracker tracker = mService.getTracker();
                            BundlePreloadTrackParams installTrack = new BundlePreloadTrackParams();
                            installTrack.beginLoader(false, mComponentName);
                            BundleInstaller.installBundle(mComponentName, info, catalystInstance, bundleFilePath, false);
                            installTrack.endLoader();
                            tracker.track(installTrack);
                        }

                        // Native loading ends and render timing starts here; dispatchDraw ends
                        // render timing once content appears.
                        if(mTrackParams != null){
                            mTrackParams.endNativeLoader();
                            mTrackParams.beginRender();
                        }
                        startReactApplication(mReactInstanceManager, mModuleName, mLaunchOptions);
                    }
                } catch (Exception e) {
                    RnLog.e(Log.getStackTraceString(e));
                    // Any failure while mounting becomes CONTAINER_ERROR, and its message includes
                    // the full stack trace.
                    handleJsBundleException(ErrorType.CONTAINER_ERROR.getCode(), ErrorType.CONTAINER_ERROR.getMsg() + Log.getStackTraceString(e), e);
                }
            }
        });
    };


    /**
     * Closes the loader as failed with the code and message, submits the track params if a tracker
     * exists, then delivers the error asynchronously. Only the latest handler is kept in
     * mExceptionHandler, so release can cancel only that one.
     */
    private void handleJsBundleException(int code, String msg, Exception e) {
        if(mTrackParams != null) {
            mTrackParams.endLoader(false, "load error code:" + code + " msg:" + msg);
        }
        Tracker tracker = mService.getTracker();
        if (tracker != null && mTrackParams != null) {
            tracker.track(mTrackParams);
        }
        mExceptionHandler = new ExceptionHandler();
        mExceptionHandler.setErrorData(mComponentName, code, msg, e);
        mScheduleHandle.post(mExceptionHandler);
    }

    @NBSInstrumented
    private class ExceptionHandler implements Runnable{

        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        private String componentName;
        private int code;
        private String msg;
        private Exception exception;

        /**
         * Stores the error details when the handler is created, so a later error builds a new
         * handler instead of overwriting one that is still queued.
         */
        void setErrorData(@NonNull String componentName, int code, @NonNull String msg, Exception e){
            this.componentName = componentName;
            this.code = code;
            this.msg = msg;
            this.exception = e;
        }

        @Override
        public void run() {
            // The exception is reported first, then the handler taken from the view params is
            // called; that handler is read when this runs, not when the error was posted.
            ErrorReport.report(exception);
            onJsBundleExceptionHandler.handleException(componentName, code, msg);
        }
    };

}
