/*
 * Registers the AcnPermissions native module with React Native. getModule builds a bridge only
 * when asked for the spec's NAME and returns null for any other name. The info provider describes
 * that same single module.
 */
package com.cyrivia.taro.nlmodules.acnpermissions;

import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

public class AcnPermissionsPackage extends TurboReactPackage {

    @Override
    public NativeModule getModule(String name, ReactApplicationContext reactContext) {
        // Each matching call creates a new bridge and, with it, a new AcnPermissionsModule.
        return NativeAcnPermissionsSpec.NAME.equals(name) ? new AcnPermissionsBridge(reactContext) : null;
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        // The provider builds a fresh map each time it is queried.
        return () -> {
            Map<String, ReactModuleInfo> infos = new HashMap<>();
            // In ReactModuleInfo's constructor order, the booleans are canOverrideExistingModule,
            // needsEagerInit, hasConstants and isCxxModule; the module counts as a TurboModule
            // only when ReactFeatureFlags.useTurboModules is on.
            infos.put(NativeAcnPermissionsSpec.NAME,
                    new ReactModuleInfo(
                            NativeAcnPermissionsSpec.NAME,
                            AcnPermissionsBridge.class.getName(),
                            false,
                            false,
                            true,
                            false,
                            ReactFeatureFlags.useTurboModules));
            return infos;
        };
    }
}
