/*
 * Registers the NLNavigation native module with React Native: getModule builds an
 * NLNavigationBridge for the matching name, and the info provider describes that same module so
 * the runtime knows of it before creating it.
 */
package com.cyrivia.taro.nlnavigation;

import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

public class NLNavigationPackage extends TurboReactPackage {
  @Override
  public NativeModule getModule(String name, ReactApplicationContext ctx) {
    // Any other name gets null; this literal must stay equal to NativeNLNavigationSpec.NAME and to
    // the key and name below.
    return "NLNavigation".equals(name) ? new NLNavigationBridge(ctx) : null;
  }

  @Override
  public ReactModuleInfoProvider getReactModuleInfoProvider() {
    return () -> {
      Map<String, ReactModuleInfo> m = new HashMap<>();
      m.put("NLNavigation", new ReactModuleInfo(
        "NLNavigation", NLNavigationBridge.class.getName(),
        false, false, true, false, ReactFeatureFlags.useTurboModules));
      return m;
    };
  }
}
