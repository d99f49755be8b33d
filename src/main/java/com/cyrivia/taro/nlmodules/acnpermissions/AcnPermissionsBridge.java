/*
 * Connects the AcnPermissions TurboModule spec to a separate business object. Each JS-callable
 * method forwards to an AcnPermissionsModule built in the constructor. Any Throwable that call
 * throws synchronously becomes a promise rejection through SpecError.reject, so JS sees a failure
 * rather than an uncaught native exception.
 */
package com.cyrivia.taro.nlmodules.acnpermissions;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

/** 薄 facade：所有业务能力委托 {@link AcnPermissionsModule}。 */
final class AcnPermissionsBridge extends NativeAcnPermissionsSpec {

    /**
     * Created once per bridge and owned by it; it also receives invalidate.
     */
    private final AcnPermissionsSpec impl;

    AcnPermissionsBridge(ReactApplicationContext ctx) {
        super(ctx);
        this.impl = new AcnPermissionsModule(ctx);
    }

    @Override
    public void check(String permission, Promise promise) {
        // Only synchronous throws are caught here; once impl returns normally, settling the
        // promise is up to impl.
        try {
            impl.check(permission, promise);
        } catch (Throwable t) {
            SpecError.reject(promise, t);
        }
    }

    @Override
    public void request(String permission, boolean shouldShowRationale, Promise promise) {
        try {
            impl.request(permission, shouldShowRationale, promise);
        } catch (Throwable t) {
            SpecError.reject(promise, t);
        }
    }

    @Override
    public void openSettings(Promise promise) {
        try {
            impl.openSettings(promise);
        } catch (Throwable t) {
            SpecError.reject(promise, t);
        }
    }

    /**
     * This call is not wrapped, so an exception from impl.invalidate propagates to the caller.
     */
    @Override
    public void invalidate() {
        impl.invalidate();
    }

}
