/*
 * Lazily created singleton that builds and holds one host for the app. create must run first: it
 * picks Metro development mode or asset mode, and get throws until then. The base host reads
 * isMetroConnected from this same instance when it picks its JS source. mMetroConnected is
 * therefore set in create before any host exists. Native exceptions from both host variants go to
 * the monitoring dispatcher as NATIVE_ERROR.
 */
package com.eldaza.chezhubang.android.base.rn.core.reacthost;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnMetricType;
import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnMonitorDispatcher;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptExecutorFactory;

import java.io.File;
import java.util.List;

/**
 * Desc: ReactNativeHost 注册类,内部动态注册通用bundle的react Context,并获取metro连接状态及发送异常数据
 */
public class ReactNativeHostProvider {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed instance.
     */
    private static volatile ReactNativeHostProvider sInstance = null;

    private ReactNativeHostProvider() {

    }

    /**
     * Unsynchronized fast path; the second check inside the lock stops two racing threads from
     * creating two instances.
     */
    public static ReactNativeHostProvider getInstance() {
        if (sInstance == null) {
            synchronized (ReactNativeHostProvider.class) {
                if (sInstance == null) {
                    sInstance = new ReactNativeHostProvider();
                }
            }
        }
        return sInstance;
    }

    private Application mApplication;
    private BaseCzbReactNativeHost mHost;
    private boolean mDevSupport;
    private boolean mMetroConnected;

    public boolean isMetroConnected() {
        return mMetroConnected;
    }

    public void create(final Application application, final boolean devSupport, final String jsMainModuleName,
                       final String commonModuleName, final List<ReactPackage> reactPackages, final JavaScriptExecutorFactory jsExecutorFactory) {
        mApplication = application;
        mDevSupport = devSupport;
        // mApplication must already be assigned, because the preference lookup uses it.
        final boolean maybeConnectMetroHost = maybeConnectMetroHost();
        // Both conditions are needed: with devSupport true but no stored debug host the result is
        // false, so asset mode is used.
        mMetroConnected = mDevSupport && maybeConnectMetroHost;
        /**
         * 判断是开发模式(连接 metro)还是正式模式(使用 assets 中的通用 bundle)
         */
        if (mMetroConnected) {
            // Development variant that always uses developer support and loads jsMainModuleName
            // from Metro. It has no asset name, so an empty module name would fall through to the
            // bundle file and then to a null asset assertion.
            mHost = new BaseCzbReactNativeHost(application) {
                @Override
                protected List<ReactPackage> getPackages() {
                    return reactPackages;
                }

                @Override
                protected String getJSMainModuleName() {
                    return jsMainModuleName;
                }

                @Override
                protected void handleNativeModuleCallException(Exception e) {
                    reportException(e);
                }

                @Override
                public boolean getUseDeveloperSupport() {
                    return true;
                }
            };

        } else {
            // Asset variant that loads commonModuleName from a fixed assets folder. Developer
            // support here follows devSupport, which can be true when no debug host is stored.
            mHost = new BaseCzbReactNativeHost(application) {
                @Override
                public boolean getUseDeveloperSupport() {
                    return devSupport;
                }

                @Override
                protected List<ReactPackage> getPackages() {
                    return reactPackages;
                }

                @Override
                protected String getBundleAssetName() {
                    return "czbbundle" + File.separator + commonModuleName;
                }

                @Override
                protected void handleNativeModuleCallException(Exception e) {
                    reportException(e);
                }

            };
        }

        // Applied to either variant; null leaves the factory chosen by
        // getJavaScriptExecutorFactory.
        mHost.setJavaScriptExecutorFactory(jsExecutorFactory);
    }

    private void reportException(Exception e) {
        RnMonitorDispatcher.get().reportError(RnMetricType.NATIVE_ERROR, null, e);
    }

    /**
     * Any non-empty stored debug host counts as connected; reachability is not checked.
     */
    private boolean maybeConnectMetroHost() {
        final String IP_KEY = "debug_http_host";
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mApplication);
        String ipAddress = preferences.getString(IP_KEY, null);
        return !TextUtils.isEmpty(ipAddress);
    }

    /**
     * Throws until create has assigned a host.
     */
    public ReactNativeHost get() {
        if (mHost == null) {
            throw new RuntimeException("CzbRn must init");
        }
        return mHost;
    }

}
