/*
 * Registers the TaroHost module with React Native: getModule creates a TaroHostBridge only for the
 * matching name, and the info provider publishes a description of that single module so the
 * runtime can find it.
 */
package com.cyrivia.taro.nlmodules.tarohost;

import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

public class TaroHostPackage extends TurboReactPackage {
    @Override
    public NativeModule getModule(String name, ReactApplicationContext reactContext) {
        if (NativeTaroHostSpec.NAME.equals(name)) {
            return new TaroHostBridge(reactContext);
        }
        // Any other name returns null, so a request for a module outside this package yields
        // nothing.
        return null;
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return () -> {
            Map<String, ReactModuleInfo> moduleInfos = new HashMap<>();
            // The last flag mirrors the global TurboModule setting, so the module counts as a
            // TurboModule only when that feature is on.
            moduleInfos.put(NativeTaroHostSpec.NAME, new ReactModuleInfo(
                    NativeTaroHostSpec.NAME,
                    TaroHostBridge.class.getName(),
                    false,  // canOverrideExistingModule
                    false, // needsEagerInit
                    true,  // hasConstants
                    false,  // isCxxModule
                    ReactFeatureFlags.useTurboModules
            ));
            return moduleInfos;
        };
    }
}
