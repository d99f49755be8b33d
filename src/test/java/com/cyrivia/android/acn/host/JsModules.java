/*
 * Finds a native module the way React Native does in tests: asks each TurboReactPackage of
 * ModulePackages.create() to create the named module on the given context.
 */
package com.cyrivia.android.acn.host;

import com.cyrivia.taro.nlmodules.ModulePackages;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

public final class JsModules {
  private JsModules() {}

  @SuppressWarnings("unchecked")
  public static <T extends NativeModule> T get(ReactApplicationContext context, String name) {
    for (ReactPackage p : ModulePackages.create()) {
      if (!(p instanceof TurboReactPackage)) continue;
      NativeModule module = ((TurboReactPackage) p).getModule(name, context);
      if (module != null) return (T) module;
    }
    throw new AssertionError("no module " + name);
  }
}
