/*
 * Initializes the React Native runtime. It installs an OkHttp client factory, initializes
 * KdRnPlatform and the page-control provider, then configures CzbRn with release settings, the V8
 * executor, crash reporting, tracking, a bundle downloader and updater, and the packages from
 * genReactPackages. RnTask is a plain class with a static run rather than a Task subclass.
 */
package com.eldaza.charge.app.tasks;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.eldaza.charge.mode.route.rn.KDMapStationReactPackage;
import com.eldaza.chezhubang.android.base.rn.CzbRn;
import com.eldaza.chezhubang.android.base.rn.bridge.CzbMainReactPackage;
import com.eldaza.chezhubang.android.base.rn.config.InitConfig;
import com.eldaza.chezhubang.base.util.LogUtils;
import com.eldaza.chezhubang.base.util.SplashBootSpManager;
import com.eldaza.chezhubang.base.utils.AppUtil;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.v8.reactexecutor.V8ExecutorFactory;
import com.zenrilix.android.rn.ChargeReactPackageManager;
import com.zenrilix.android.rn.KdRnPlatform;
import com.zenrilix.android.rn.LinearGradient.LinearGradientPackage;
import com.zenrilix.android.rn.pagecontrol.RNPageControlProvider;
import com.zenrilix.android.rn.task.BuglyExceptionReporter;
import com.zenrilix.android.rn.task.DataTracker;
import com.zenrilix.android.rn.task.ZenrilixBundleUpdateConfigLoader;
import com.zenrilix.android.rn.task.RNReactNativeBuglyPackage;
import com.zenrilix.android.rn.task.ReactOkHttpClientFactory;

import java.util.ArrayList;
import java.util.List;

import reactnativecommunity.asyncstorage.AsyncStoragePackage;

public class RnTask {

    public static void run(Context context) {
        Application application = (Application) context.getApplicationContext();
        try {
            // An exception here is swallowed so that KdRnPlatform and CzbRn initialization still
            // run.
            OkHttpClientProvider.setOkHttpClientFactory(new ReactOkHttpClientFactory());
        } catch (Exception e) {
        }

        KdRnPlatform.init(application, "release");
        try {
            RNPageControlProvider.getDefault().init(application);
            // The update loader and setPlatformVersion both take AppUtil.getVersionName, and the
            // loader also gets the channel name. Logging and dev support are off, consistent with
            // the "release" passed to KdRnPlatform.
            CzbRn.init(new InitConfig.Builder(application)
                    .setLoggerEnable(false)
                    .setDevSupport(false)
                    .setBundleUpdateConfigLoader(new ZenrilixBundleUpdateConfigLoader(AppUtil.getChannelName(application), AppUtil.getVersionName(application)))
                    .setPlatformVersion(AppUtil.getVersionName(application))
                    .setReactPackages(genReactPackages())
                    .setExceptionReporter(new BuglyExceptionReporter())
                    .setBundleDownloader(new KdDownloader())
                    .setJavaScriptExecutorFactory(new V8ExecutorFactory())
                    .setTracker(new DataTracker())
                    .setJsMainModuleName("debug-entry")
                    .build());

            // Preloading runs only if CzbRn.init returned normally, because an exception from init
            // jumps to the catch. It also runs only when isAgreeOpen() is false.
            if (!SplashBootSpManager.isAgreeOpen())
                CzbRn.preloadConfig();
        } catch (Exception e) {
            // Only Exception is caught; the stack trace is logged and startup continues without
            // rethrowing.
            LogUtils.INSTANCE.e(Log.getStackTraceString(e));
        }
    }

    /**
     * Builds a new list on each call: four fixed packages, the map-station package, then every
     * package ChargeReactPackageManager supplies, in that order.
     */
    private static List<ReactPackage> genReactPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new CzbMainReactPackage());
        packages.add(new AsyncStoragePackage());
        packages.add(new RNReactNativeBuglyPackage());
        packages.add(new LinearGradientPackage());

        packages.add(new KDMapStationReactPackage());
        packages.addAll(ChargeReactPackageManager.getReactPackages());

        return packages;
    }
}
