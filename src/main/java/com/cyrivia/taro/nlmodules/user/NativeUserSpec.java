/*
 * Declares the JavaScript-facing User module: currentUser and viewRole run synchronously and hand
 * their value straight back, possibly null, while every other method reports its result through a
 * promise.
 */
package com.cyrivia.taro.nlmodules.user;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeUserSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
    /**
     * getName and UserPackage's lookup both read this constant.
     */
    public static final String NAME = "User";

    public NativeUserSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @Nonnull
    public String getName() {
        return NAME;
    }

    /**
     * The script blocks until this returns, so an implementation should answer quickly; null is an
     * allowed result.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    @Nullable
    public abstract WritableMap currentUser();

    @ReactMethod
    public abstract void getUser(Promise promise);

    @ReactMethod
    public abstract void setUser(ReadableMap user, Promise promise);

    @ReactMethod
    public abstract void logout(Promise promise);

    @ReactMethod
    public abstract void openLoginPage(Promise promise);

    @ReactMethod(isBlockingSynchronousMethod = true)
    @Nullable
    public abstract String viewRole();

    /**
     * The role argument may arrive as null from the script.
     */
    @ReactMethod
    public abstract void setViewRole(@Nullable String role, Promise promise);

}
