package com.eldaza.chezhubang.android.base.rn.bundleloader;

import com.eldaza.chezhubang.android.base.rn.CzbRn;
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
}
