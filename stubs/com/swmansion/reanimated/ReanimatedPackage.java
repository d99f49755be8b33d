/*
 * Stand-in for the npm package react-native-reanimated 3 (no Maven artifact): the package is only
 * registered with React Native; an app may override getReactInstanceManager to hand it the
 * instance manager. Its native modules are not rebuilt here.
 */
package com.swmansion.reanimated;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class ReanimatedPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    public ReactInstanceManager getReactInstanceManager(ReactApplicationContext reactContext) {
        return ((ReactApplication) reactContext.getApplicationContext()).getReactNativeHost().getReactInstanceManager();
    }
}
