package com.zenrilix.android.rn.task;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.ViewManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Collections;
import java.util.List;

/**
 * Lets JS report its errors to Bugly through the "RNReactNativeBugly" module.
 */
public class RNReactNativeBuglyPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new BuglyModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    static class BuglyModule extends ReactContextBaseJavaModule {
        BuglyModule(ReactApplicationContext reactContext) {
            super(reactContext);
        }

        @Override
        public String getName() {
            return "RNReactNativeBugly";
        }

        @ReactMethod
        public void postException(String message) {
            CrashReport.postCatchedException(new RuntimeException(message));
        }
    }
}
