/*
 * Base for the User implementation: subclasses provide the calls that the bridge forwards, and two
 * helpers broadcast user and view-role changes to JavaScript as device events.
 */
package com.cyrivia.taro.nlmodules.user;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public abstract class UserSpec {
    protected final ReactApplicationContext context;

    protected UserSpec(ReactApplicationContext context) {
        this.context = context;
    }

    public abstract WritableMap currentUser();

    public abstract void getUser(Promise promise);

    public abstract void setUser(ReadableMap user, Promise promise);

    public abstract void logout(Promise promise);

    public abstract void openLoginPage(Promise promise);

    public abstract String viewRole();

    public abstract void setViewRole(String role, Promise promise);

    public void invalidate() {
    }

    /**
     * Wraps the user map under the key user and emits it as User.onChange; it returns early when
     * no React instance is active, because there is then no JavaScript side to deliver to.
     */
    protected final void emitChange(ReadableMap user) {
        if (!context.hasActiveReactInstance()) return;
        WritableMap payload = Arguments.createMap();
        payload.putMap("user", user);
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("User.onChange", payload);
    }

    /**
     * Follows the same pattern as emitChange, putting the role string under the key role in a
     * User.onViewRoleChange event.
     */
    protected final void emitViewRoleChange(String role) {
        if (!context.hasActiveReactInstance()) return;
        WritableMap payload = Arguments.createMap();
        payload.putString("role", role);
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("User.onViewRoleChange", payload);
    }
}
