/*
 * Forwards every User call to a UserModule built at construction and contains its failures:
 * promise-based calls reject through SpecError, while the synchronous ones log under the User tag
 * and return null.
 */
package com.cyrivia.taro.nlmodules.user;

import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

final class UserBridge extends NativeUserSpec {
    private final UserSpec impl;

    UserBridge(ReactApplicationContext context) {
        super(context);
        this.impl = new UserModule(context);
    }

    @Override
    public WritableMap currentUser() {
        // A synchronous call has no promise to reject, so a failure returns null, which looks the
        // same to the script as a null result from the module.
        try { return impl.currentUser(); } catch (Throwable t) { Log.e("User", "currentUser", t); return null; }
    }

    @Override
    public void getUser(Promise promise) {
        try { impl.getUser(promise); } catch (Throwable t) { SpecError.reject(promise, t); }
    }

    @Override
    public void setUser(ReadableMap user, Promise promise) {
        try { impl.setUser(user, promise); } catch (Throwable t) { SpecError.reject(promise, t); }
    }

    @Override
    public void logout(Promise promise) {
        try { impl.logout(promise); } catch (Throwable t) { SpecError.reject(promise, t); }
    }

    @Override
    public void openLoginPage(Promise promise) {
        try { impl.openLoginPage(promise); } catch (Throwable t) { SpecError.reject(promise, t); }
    }

    @Override
    public String viewRole() {
        // Uses the same fallback as currentUser: the error is logged and the script receives a
        // null role.
        try { return impl.viewRole(); } catch (Throwable t) { Log.e("User", "viewRole", t); return null; }
    }

    @Override
    public void setViewRole(String role, Promise promise) {
        try { impl.setViewRole(role, promise); } catch (Throwable t) { SpecError.reject(promise, t); }
    }

    @Override
    public void invalidate() { impl.invalidate(); }
}
