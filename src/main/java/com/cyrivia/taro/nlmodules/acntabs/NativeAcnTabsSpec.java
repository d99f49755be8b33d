/*
 * Declares the JS-facing AcnTabs surface: one fire-and-forget method and getName, whose NAME is
 * the key AcnTabsPackage uses to match and describe the module.
 */
package com.cyrivia.taro.nlmodules.acntabs;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeAcnTabsSpec extends ReactContextBaseJavaModule
        implements ReactModuleWithSpec, TurboModule {

    public NativeAcnTabsSpec(ReactApplicationContext context) {
        super(context);
    }

    /**
     * Must equal the module name JS requests, because getModule matches on it.
     */
    public static final String NAME = "AcnTabs";

    /**
     * There is no promise, so JS cannot learn whether this succeeded; a null value is passed
     * through to the implementation unchanged.
     */
    @ReactMethod
    public abstract void setTabBadge(String id, @Nullable String value);

    @Nonnull
    @Override
    public String getName() {
        return NAME;
    }
}
