package com.eldaza.chezhubang.android.base.rn.bridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * 容器自带的包：把新建的 ReactContext 交给 Android↔RN 桥，并交出 RnCallAndroid 里登记的原生模块
 */
public class CzbReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        RnCallAndroid.get().setReactContext(reactContext);
        AndroidCallRn.get().setReactContext(reactContext);
        EventEmitter.mReactContext = reactContext;
        return RnCallAndroid.get().getNativeModules();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
