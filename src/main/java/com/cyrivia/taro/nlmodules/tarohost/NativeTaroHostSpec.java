/*
 * Declares the JavaScript-facing TaroHost module with its registered name and one fire-and-forget
 * method, toast, which takes a message and returns nothing to the caller.
 */
package com.cyrivia.taro.nlmodules.tarohost;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeTaroHostSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
    /**
     * getName and the package lookup both read this constant, so the two always match.
     */
    public static final String NAME = "TaroHost";

    public NativeTaroHostSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @Nonnull
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public abstract void toast(String message);

}
