/*
 * Declares the JS-facing AcnTools surface: three @ReactMethod operations that report through
 * promises, and getName returning NAME, which AcnToolsPackage uses to match and describe the
 * module.
 */
package com.cyrivia.taro.nlmodules.acntools;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeAcnToolsSpec extends ReactContextBaseJavaModule
        implements ReactModuleWithSpec, TurboModule {

    public NativeAcnToolsSpec(ReactApplicationContext context) {
        super(context);
    }

    /**
     * Must equal the module name requested from JS; the package matches on this constant.
     */
    public static final String NAME = "AcnTools";

    /**
     * Returns void to JS; the outcome reaches the caller only through the promise.
     */
    @ReactMethod
    public abstract void saveImageToAlbum(String url, Promise promise);

    @ReactMethod
    public abstract void getCacheSize(Promise promise);

    @ReactMethod
    public abstract void clearCache(Promise promise);


    /**
     * Keeping this tied to NAME ensures the registered name and the lookup key agree.
     */
    @Nonnull
    @Override
    public String getName() {
        return NAME;
    }
}
