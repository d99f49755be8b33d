/*
 * Declares the JS-facing surface of the AcnPermissions module: three promise-based methods marked
 * @ReactMethod, plus getName returning NAME, the key the package uses to match and describe the
 * module.
 */
package com.cyrivia.taro.nlmodules.acnpermissions;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

/** Spec 类（TurboModule）。 */
public abstract class NativeAcnPermissionsSpec extends ReactContextBaseJavaModule
        implements ReactModuleWithSpec, TurboModule {

    public NativeAcnPermissionsSpec(ReactApplicationContext context) {
        super(context);
    }

    /**
     * AcnPermissionsPackage compares requested names against this value, so it must equal the name
     * JS asks for.
     */
    public static final String NAME = "AcnPermissions";

    /**
     * These methods return void to JS; results arrive only through the promise.
     */
    @ReactMethod
    public abstract void check(String permission, Promise promise);

    @ReactMethod
    public abstract void request(String permission, boolean shouldShowRationale, Promise promise);

    @ReactMethod
    public abstract void openSettings(Promise promise);

    /**
     * getName and NAME must stay equal, or registration and lookup would disagree.
     */
    @Nonnull
    @Override
    public String getName() {
        return NAME;
    }

}
