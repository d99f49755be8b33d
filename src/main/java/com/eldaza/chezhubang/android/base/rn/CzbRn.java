/*
 * Static facade of the React Native container. init builds the one ReactNativeHost, the bundle
 * services and the update manager from an InitConfig, and binds the shared React instance to the
 * host; it must run before any CzbReactView is created. install starts an installer bound to a
 * view; preloadBundle and deployRemoteBundle serve the older app.
 */
package com.eldaza.chezhubang.android.base.rn;

import android.app.Application;
import android.text.TextUtils;

import com.eldaza.chezhubang.android.base.rn.bundleloader.Installer;
import com.eldaza.chezhubang.android.base.rn.bundleloader.InstallerCreator;
import com.eldaza.chezhubang.android.base.rn.config.InitConfig;
import com.eldaza.chezhubang.android.base.rn.core.Dispatcher;
import com.eldaza.chezhubang.android.base.rn.core.bundle.OnDeployListener;
import com.eldaza.chezhubang.android.base.rn.core.bundle.RnServiceManager;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.RemoteBundle;
import com.eldaza.chezhubang.android.base.rn.core.bundle.reactinstance.ReactInstanceStatusManager;
import com.eldaza.chezhubang.android.base.rn.core.reacthost.ReactNativeHostProvider;
import com.eldaza.chezhubang.android.base.rn.core.update.BundleUpdateManager;
import com.eldaza.chezhubang.android.base.rn.view.ReactViewParams;

public final class CzbRn {
    private static volatile InitConfig sInitConfig;

    private CzbRn() {
    }

    public static void init(InitConfig config) {
        sInitConfig = config;
        ReactNativeHostProvider provider = ReactNativeHostProvider.getInstance();
        provider.create((Application) config.getContext().getApplicationContext(), config.isDevSupport(),
                config.getJsMainModuleName(), config.getCommonModuleName(), config.getReactPackages(),
                config.getJavaScriptExecutorFactory());
        RnServiceManager.getService().init(config, new Dispatcher());
        BundleUpdateManager.getInstance().init(config.getBundleUpdateConfigLoader());
        ReactInstanceStatusManager.getDefault().init(provider.get());
    }

    /**
     * null until init has run
     */
    public static InitConfig getInitConfig() {
        return sInitConfig;
    }

    public static void preloadConfig() {
        BundleUpdateManager.getInstance().preloadRemoteConfig();
    }

    public static CzbRnInstance defaultInstance() {
        return CzbRnInstance.shared();
    }

    /**
     * 预加载一个业务包：strategy 为旧的整数码（1 只部署到磁盘，2 还载入 JS 引擎），见 PreloadStrategy
     */
    public static void preloadBundle(String componentName, int strategy) {
        InstallerCreator.get(componentName).create().preload(PreloadStrategy.fromLegacy(strategy));
    }

    /**
     * 从 url 下载并部署一个业务包，像发布的包一样解包、校验并记录；下次加载该组件时生效。
     * 为别的平台版本打的包不部署。
     */
    public static void deployRemoteBundle(String componentName, String url, String platformVersion,
                                          String versionName, OnDeployListener listener) {
        String current = sInitConfig.getPlatformVersion();
        if (!TextUtils.isEmpty(platformVersion) && !TextUtils.isEmpty(current) && !platformVersion.equals(current)) {
            listener.onComplete(componentName, false, "平台版本不符: " + platformVersion + " != " + current);
            return;
        }
        RnServiceManager service = RnServiceManager.getService();
        RemoteBundle bundle = service.getBundleFactory().createRemoteBundle(componentName, url);
        bundle.setInitVersionName(versionName);
        service.getBundleManager().deploy(bundle, listener);
    }

    public static void install(Installer.Immediately installer, ReactViewParams params) {
        installer.install(params);
    }
}
