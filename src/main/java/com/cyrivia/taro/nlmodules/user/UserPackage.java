/*
 * Registers the User module with React Native: getModule creates a UserBridge only for the
 * matching name, and the info provider describes that single module so the runtime can resolve it.
 */
package com.cyrivia.taro.nlmodules.user;

import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

public class UserPackage extends TurboReactPackage {
    @Override
    public NativeModule getModule(String name, ReactApplicationContext reactContext) {
        if (NativeUserSpec.NAME.equals(name)) {
            return new UserBridge(reactContext);
        }
        // Any other name returns null, so this package supplies nothing for modules it does not
        // own.
        return null;
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return () -> {
            Map<String, ReactModuleInfo> moduleInfos = new HashMap<>();
            // The last flag follows the global TurboModule setting, so the module is flagged as a
            // TurboModule only when that feature is enabled.
            moduleInfos.put(NativeUserSpec.NAME, new ReactModuleInfo(
                    NativeUserSpec.NAME,
                    UserBridge.class.getName(),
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
