/*
 * Forwards each React Native call to an HttpModule built at construction, and turns anything
 * thrown into a rejection of the caller's promise so the error never escapes.
 */
package com.cyrivia.taro.nlmodules.http;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

final class HttpBridge extends NativeHttpSpec {
    private final HttpSpec impl;

    HttpBridge(ReactApplicationContext context) {
        super(context);
        this.impl = new HttpModule(context);
    }

    @Override
    public void getConfig(Promise promise) {
        try { impl.getConfig(promise); } catch (Throwable t) { SpecError.reject(promise, t); }
    }

    @Override
    public void invalidate() { impl.invalidate(); }
}
