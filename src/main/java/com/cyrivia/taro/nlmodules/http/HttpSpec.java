/*
 * Implementation contract behind the Http bridge: subclasses supply getConfig, and invalidate is
 * an empty hook that the bridge calls from its own invalidate.
 */
package com.cyrivia.taro.nlmodules.http;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

public abstract class HttpSpec {
    protected final ReactApplicationContext context;

    protected HttpSpec(ReactApplicationContext context) {
        this.context = context;
    }

    public abstract void getConfig(Promise promise);

    public void invalidate() {
    }
}
