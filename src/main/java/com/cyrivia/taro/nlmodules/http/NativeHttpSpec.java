/*
 * Declares the JavaScript-facing Http module by fixing its registered name and its one
 * asynchronous method, getConfig, which a concrete subclass must answer through the promise.
 */
package com.cyrivia.taro.nlmodules.http;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeHttpSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
    /**
     * getName and the package's lookup and info map all read this constant, so all three stay in
     * agreement.
     */
    public static final String NAME = "Http";

    public NativeHttpSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @Nonnull
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public abstract void getConfig(Promise promise);

}
