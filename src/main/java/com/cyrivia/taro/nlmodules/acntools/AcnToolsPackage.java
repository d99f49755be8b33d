/*
 * Registers the AcnTools native module with React Native. getModule answers only the spec's NAME,
 * creating a new bridge each time, and returns null for any other name. The info provider exposes
 * that one module, flagged as a TurboModule according to ReactFeatureFlags.useTurboModules.
 */
package com.cyrivia.taro.nlmodules.acntools;

import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

public class AcnToolsPackage extends TurboReactPackage {
    @Override
    public NativeModule getModule(String name, ReactApplicationContext ctx) {
        // A null result lets React Native fall through to other packages for names this one does
        // not own.
        return NativeAcnToolsSpec.NAME.equals(name) ? new AcnToolsBridge(ctx) : null;
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        // The map is rebuilt each time the provider is queried.
        return () -> {
            Map<String, ReactModuleInfo> infos = new HashMap<>();
            // In constructor order, the booleans are canOverrideExistingModule, needsEagerInit,
            // hasConstants and isCxxModule.
            infos.put(
                    NativeAcnToolsSpec.NAME,
                    new ReactModuleInfo(
                            NativeAcnToolsSpec.NAME,
                            AcnToolsBridge.class.getName(),
                            false,
                            false,
                            true,
                            false,
                            ReactFeatureFlags.useTurboModules));
            return infos;
        };
    }
}
