/*
 * Base host whose createReactInstanceManager builds the instance manager from settings supplied by
 * subclasses. Subclasses supply the packages and the developer-support flag. They also override
 * getJSMainModuleName or getBundleAssetName, since both return null here. Without developer
 * support, JS exceptions are logged and passed to handleNativeModuleCallException. An executor
 * factory set before the build replaces the one from getJavaScriptExecutorFactory.
 */
package com.eldaza.chezhubang.android.base.rn.core.reacthost;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.eldaza.chezhubang.android.base.rn.tracker.ReactCoreTrackParams;
import com.facebook.infer.annotation.Assertions;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.List;

/**
 * Desc: CzbRn 初始类
 */
public abstract class BaseCzbReactNativeHost extends ReactNativeHost {

    /**
     * Read only while the instance manager is being built.
     */
    private JavaScriptExecutorFactory mJavaScriptExecutorFactory;

    public void setJavaScriptExecutorFactory(JavaScriptExecutorFactory factory) {
        mJavaScriptExecutorFactory = factory;
    }

    public BaseCzbReactNativeHost(Application application) {
        super(application);
    }

    @Override
    protected String getJSMainModuleName() {
        // A null module name means the Metro path is never chosen unless a subclass overrides
        // this.
        return null;
    }

    @Override
    public abstract boolean getUseDeveloperSupport();

    @Override
    protected abstract List<ReactPackage> getPackages();

    /**
     * Does nothing by default. It is called only from the JS exception handler installed when
     * developer support is off.
     */
    protected void handleNativeModuleCallException(Exception e) {
    }

    @Override
    protected String getBundleAssetName() {
        // If neither Metro nor a bundle file applies, this null makes Assertions.assertNotNull
        // fail during the build.
        return null;
    }

    @Override
    protected ReactInstanceManager createReactInstanceManager() {
        ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_START);
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setUseDeveloperSupport(getUseDeveloperSupport())
                .setRedBoxHandler(getRedBoxHandler())
                .setJavaScriptExecutorFactory(getJavaScriptExecutorFactory())
                .setJSIModulesPackage(getJSIModulePackage())
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                .setDefaultHardwareBackBtnHandler(new DefaultHardwareBackBtnHandler() {
                    @Override
                    public void invokeDefaultOnBackPressed() {
                    }
                });

        // Applied after the chained setter so that a factory set on this host wins over the
        // default one.
        if (mJavaScriptExecutorFactory != null) {
            builder.setJavaScriptExecutorFactory(mJavaScriptExecutorFactory);
        }
        // Installed only without developer support; with developer support on, the builder keeps
        // its own handling.
        if (!getUseDeveloperSupport()) {
            builder.setJSExceptionHandler(new JSExceptionHandler() {
                @Override
                public void handleException(Exception e) {
                    Log.e("CzbRn", "JSExceptionHandler.handleException: " + e, e);
                    handleNativeModuleCallException(e);
                }
            });
        }

        for (ReactPackage reactPackage : getPackages()) {
            builder.addPackage(reactPackage);
        }

        // Source order: the Metro module path is used only when the provider reports Metro
        // connected and the name is non-empty. Otherwise a bundle file from getJSBundleFile is
        // used when it is non-null, and failing that the asset name, which must not be null.
        String jsMainModulePath = getJSMainModuleName();
        String jsBundleFile = getJSBundleFile();
        if (ReactNativeHostProvider.getInstance().isMetroConnected() && !TextUtils.isEmpty(jsMainModulePath)) {
            builder.setJSMainModulePath(getJSMainModuleName());
        } else if (jsBundleFile != null) {
            builder.setJSBundleFile(jsBundleFile);
        } else {
            builder.setBundleAssetName(Assertions.assertNotNull(getBundleAssetName()));
        }
        final ReactInstanceManager mReactInstanceManager = builder.build();
        ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_END);
        // The core-create tracking mark is set after the manager is built but before any context
        // exists.
        ReactCoreTrackParams.markCoreCreateStart();
        return mReactInstanceManager;
    }

}
