/*
 * Registers the NLSystem native module: getModule creates an NLSystemBridge for the matching name,
 * and the info provider describes that same module so React Native knows of it before creating it.
 */
package com.cyrivia.taro.nlsystem;

import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

public class NLSystemPackage extends TurboReactPackage {
  @Override
  public NativeModule getModule(String name, ReactApplicationContext ctx) {
    // Every other name gets null; this literal must match NativeNLSystemSpec.NAME and the
    // registration below.
    return "NLSystem".equals(name) ? new NLSystemBridge(ctx) : null;
  }

  @Override
  public ReactModuleInfoProvider getReactModuleInfoProvider() {
    return () -> {
      Map<String, ReactModuleInfo> m = new HashMap<>();
      m.put("NLSystem", new ReactModuleInfo(
        "NLSystem", NLSystemBridge.class.getName(),
        false, false, true, false, ReactFeatureFlags.useTurboModules));
      return m;
    };
  }
}
