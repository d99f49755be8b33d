/*
 * Business-side contract for permissions, kept apart from the React spec class: subclasses receive
 * the application context and implement check, request and openSettings, each of which settles its
 * promise.
 */
package com.cyrivia.taro.nlmodules.acnpermissions;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

/**
 * 业务骨架（{@link AcnPermissionsModule} 的父类）。
 *
 * <p>方法去掉 {@code @ReactMethod}；本类不 implement Spec 类，由 Bridge 持有与转发。</p>
 */
public abstract class AcnPermissionsSpec {

    /**
     * Set once in the constructor and held for the object's lifetime.
     */
    protected final ReactApplicationContext context;

    /** @param context 供业务对象持久化持有 */
    protected AcnPermissionsSpec(ReactApplicationContext context) {
        this.context = context;
    }

    /**
     * An implementation may throw instead of rejecting, because the bridge converts the throw into
     * a rejection.
     */
    public abstract void check(String permission, Promise promise);

    public abstract void request(String permission, boolean shouldShowRationale, Promise promise);

    public abstract void openSettings(Promise promise);

    /** 对应 Spec 的 {@code invalidate()}，由 Bridge 薄转发 */
    public void invalidate() {
    }
}
