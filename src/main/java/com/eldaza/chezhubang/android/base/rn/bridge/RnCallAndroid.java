/*
 * Process-wide registry of native modules handed to React Native. Modules are matched by getName,
 * and getNativeModules injects the stored React context into them before they are returned, so
 * setReactContext must run first.
 */
package com.eldaza.chezhubang.android.base.rn.bridge;

import com.eldaza.chezhubang.android.base.rn.common.CzbReactContextBaseJavaModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RnCallAndroid {

    private volatile static RnCallAndroid sInstance;
    private final List<NativeModule> mNativeModules;
    private ReactApplicationContext mReactContext;

    private RnCallAndroid() {
        this.mNativeModules = new CopyOnWriteArrayList<>();
    }

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * instance.
     */
    public static RnCallAndroid get() {
        if (sInstance == null) {
            synchronized (RnCallAndroid.class) {
                if (sInstance == null) {
                    sInstance = new RnCallAndroid();
                }
            }
        }
        return sInstance;
    }

    public void registerNativeModule(NativeModule nativeModule) {
        // There is no duplicate check, so the same name can be registered twice; isRegister and
        // unregister then only see the first match.
        mNativeModules.add(nativeModule);
    }

    /**
     * Removes only the first module whose name matches and stops there.
     */
    public void unregisterNativeModule(NativeModule nativeModule) {
        for (int i = 0; i < mNativeModules.size(); i++) {
            NativeModule innerModule = mNativeModules.get(i);
            if (innerModule.getName().equals(nativeModule.getName())) {
                mNativeModules.remove(i);
                return;
            }
        }
    }

    public boolean isRegister(NativeModule nativeModule) {
        for (NativeModule mNativeModule : this.mNativeModules) {
            if (mNativeModule.getName().equals(nativeModule.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live list, not a copy. If setReactContext has not run yet, modules receive a
     * null context.
     */
    List<NativeModule> getNativeModules() {
        for (NativeModule module : mNativeModules) {
            if (module instanceof CzbReactContextBaseJavaModule) {
                ((CzbReactContextBaseJavaModule) module).setReactApplicationContext(mReactContext);
            }
        }
        return mNativeModules;
    }

    void setReactContext(ReactApplicationContext reactContext) {
        this.mReactContext = reactContext;
    }

}
