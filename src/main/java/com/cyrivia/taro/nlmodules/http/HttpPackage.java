/*
 * Registers the Http module with React Native: getModule builds a new HttpBridge only when asked
 * for the matching name, and the info provider describes that single module so the runtime can
 * locate it.
 */
package com.cyrivia.taro.nlmodules.http;

import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

public class HttpPackage extends TurboReactPackage {
    @Override
    public NativeModule getModule(String name, ReactApplicationContext reactContext) {
        if (NativeHttpSpec.NAME.equals(name)) {
            return new HttpBridge(reactContext);
        }
        // Any other name returns null, so a lookup for a module this package does not provide gets
        // nothing.
        return null;
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return () -> {
            Map<String, ReactModuleInfo> moduleInfos = new HashMap<>();
            // The final flag follows the global TurboModule setting, so the module is marked as a
            // TurboModule only when that feature is enabled.
            moduleInfos.put(NativeHttpSpec.NAME, new ReactModuleInfo(
                    NativeHttpSpec.NAME,
                    HttpBridge.class.getName(),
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
