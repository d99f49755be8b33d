package com.eldaza.chezhubang.android.base.rn.bundleloader;

import com.eldaza.chezhubang.android.base.rn.CzbRn;
import com.eldaza.chezhubang.android.base.rn.PreloadStrategy;
import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.core.bundle.reactinstance.ReactInstanceStatusManager;
import com.eldaza.chezhubang.android.base.rn.multi.BundleInstaller;
import com.eldaza.chezhubang.android.base.rn.tracker.BundlePreloadTrackParams;
import com.eldaza.chezhubang.android.base.rn.tracker.Tracker;
import com.eldaza.chezhubang.android.base.rn.view.ResourceAssets;
import com.facebook.react.bridge.CatalystInstance;
import com.eldaza.chezhubang.android.base.rn.core.bundle.RnServiceManager;
import com.eldaza.chezhubang.android.base.rn.tracker.BundleLoaderTrackParams;
import com.eldaza.chezhubang.android.base.rn.view.BundleInfoLoaderListener;
import com.eldaza.chezhubang.android.base.rn.view.CzbReactView;
import com.eldaza.chezhubang.android.base.rn.view.InstallBundleInfo;
import com.eldaza.chezhubang.android.base.rn.view.ReactViewParams;

/**
 * 选出要运行的 bundle（BundleInfoLoader），成功后装进视图，失败交给页面的异常回调
 */
public class CzbInstaller implements Installer.Delay, Installer.Immediately {
    private final String mComponentName;
    private final BundleLoaderTrackParams mTrackParams;
    private CzbReactView mReactView;

    CzbInstaller(String componentName, BundleLoaderTrackParams trackParams) {
        mComponentName = componentName;
        mTrackParams = trackParams;
    }

    CzbInstaller(String componentName, BundleLoaderTrackParams trackParams, CzbReactView reactView) {
        this(componentName, trackParams);
        mReactView = reactView;
    }

    @Override
    public void install(final ReactViewParams params) {
        BundleInfoLoader loader = new BundleInfoLoader(RnServiceManager.getService(),
                CzbRn.getInitConfig().getContext(), mComponentName, CzbRn.getInitConfig().isPatchEnabled());
        loader.setBundleLoaderTrackParams(mTrackParams);
        loader.load(new BundleInfoLoaderListener() {
            @Override
            public void onLoadSuccess(InstallBundleInfo info) {
                mReactView.setTrackParams(mTrackParams);
                mReactView.install(mComponentName, info, params);
            }

            @Override
            public void onLoadError(int code, String msg) {
                mTrackParams.endLoader(false, msg);
                if (params.getOnJsBundleExceptionHandler() != null) {
                    params.getOnJsBundleExceptionHandler().handleException(mComponentName, code, msg);
                }
            }
        });
    }

    @Override
    public void preload(final PreloadStrategy strategy) {
        BundleInfoLoader loader = new BundleInfoLoader(RnServiceManager.getService(),
                CzbRn.getInitConfig().getContext(), mComponentName, CzbRn.getInitConfig().isPatchEnabled());
        loader.load(new BundleInfoLoaderListener() {
            @Override
            public void onLoadSuccess(final InstallBundleInfo info) {
                RnLog.i("preload 部署完成 " + mComponentName);
                if (strategy != PreloadStrategy.DISK_MEMORY) {
                    return;
                }
                final ReactInstanceStatusManager manager = ReactInstanceStatusManager.getDefault();
                manager.load(new ReactInstanceStatusManager.OnLoadListener() {
                    @Override
                    public void onLoaded(CatalystInstance instance, boolean isLoadedNow) {
                        manager.unload(this);
                        if (instance.isDestroyed() || BundleInstaller.isInstalled(mComponentName)) {
                            return;
                        }
                        String path = info.getBundleFile().getAbsolutePath();
                        BundlePreloadTrackParams track = new BundlePreloadTrackParams();
                        track.beginLoader(true, mComponentName);
                        try {
                            ResourceAssets.register(path);
                            BundleInstaller.installBundle(mComponentName, info, instance, path, false);
                        } catch (Throwable e) {
                            RnLog.e("preload 载入失败 " + mComponentName + " " + e);
                            return;
                        }
                        track.endLoader();
                        Tracker tracker = RnServiceManager.getService().getTracker();
                        if (tracker != null) {
                            tracker.track(track);
                        }
                    }
                });
            }

            @Override
            public void onLoadError(int code, String msg) {
                RnLog.e("preload 失败 " + mComponentName + " code:" + code + " msg:" + msg);
            }
        });
    }
}
