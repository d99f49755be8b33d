/*
 * Registers the NLLifecycle module with React Native. The info provider advertises it under
 * NativeNLLifecycleSpec.NAME, and getModule creates the bridge when that name is requested.
 */
package com.cyrivia.taro.nllifecycle;

import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

public class NLLifecyclePackage extends TurboReactPackage {

  @Override
  public NativeModule getModule(
      String name, ReactApplicationContext reactContext) {
    // Any other name returns null, so the package supplies only this module. Each matching call
    // creates a new bridge.
    if (!NativeNLLifecycleSpec.NAME.equals(name)) {
      return null;
    }
    return new NLLifecycleBridge(reactContext);
  }

  @Override
  public ReactModuleInfoProvider getReactModuleInfoProvider() {
    return () -> {
      Map<String, ReactModuleInfo> map = new HashMap<>();
      // TurboModule registration follows ReactFeatureFlags.useTurboModules at the moment the
      // provider runs, and a new map is built on every call.
      map.put(
          NativeNLLifecycleSpec.NAME,
          new ReactModuleInfo(
              NativeNLLifecycleSpec.NAME,
              NLLifecycleBridge.class.getName(),
              /* canOverrideExistingModule= */ false,
              /* needsEagerInit= */ false,
              /* hasConstants= */ true,
              /* isCxxModule= */ false,
              /* isTurboModule= */ ReactFeatureFlags.useTurboModules));
      return map;
    };
  }
}
