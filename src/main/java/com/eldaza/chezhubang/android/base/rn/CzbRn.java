/*
 * Static facade of the React Native container. init builds the one ReactNativeHost, the bundle
 * services and the update manager from an InitConfig, and binds the shared React instance to the
 * host; it must run before any CzbReactView is created. install starts an installer bound to a
 * view.
 */
package com.eldaza.chezhubang.android.base.rn;

import android.app.Application;

import com.eldaza.chezhubang.android.base.rn.bundleloader.Installer;
import com.eldaza.chezhubang.android.base.rn.config.InitConfig;
import com.eldaza.chezhubang.android.base.rn.core.Dispatcher;
import com.eldaza.chezhubang.android.base.rn.core.bundle.RnServiceManager;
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

    public static void install(Installer.Immediately installer, ReactViewParams params) {
        installer.install(params);
    }
}
