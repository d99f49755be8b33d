/*
 * Registers the AcnTabs native module. getModule returns a new AcnTabsBridge only for the spec's
 * NAME and null for anything else. The info provider lists only that module, marking it as a
 * TurboModule when ReactFeatureFlags.useTurboModules is on.
 */
package com.cyrivia.taro.nlmodules.acntabs;

import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

public class AcnTabsPackage extends TurboReactPackage {

    @Override
    public NativeModule getModule(String name, ReactApplicationContext ctx) {
        // A fresh bridge and impl are created for each matching request.
        return NativeAcnTabsSpec.NAME.equals(name) ? new AcnTabsBridge(ctx) : null;
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return () -> {
            Map<String, ReactModuleInfo> infos = new HashMap<>();
            // The boolean arguments are canOverrideExistingModule, needsEagerInit, hasConstants
            // and isCxxModule, in constructor order.
            infos.put(
                    NativeAcnTabsSpec.NAME,
                    new ReactModuleInfo(
                            NativeAcnTabsSpec.NAME,
                            AcnTabsBridge.class.getName(),
                            false, false, true, false, ReactFeatureFlags.useTurboModules));
            return infos;
        };
    }
}
