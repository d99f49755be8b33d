/*
 * Implementation contract behind the TaroHost bridge: subclasses supply toast, and invalidate is
 * an empty hook that the bridge calls from its own invalidate.
 */
package com.cyrivia.taro.nlmodules.tarohost;

import com.facebook.react.bridge.ReactApplicationContext;

public abstract class TaroHostSpec {
    protected final ReactApplicationContext context;

    protected TaroHostSpec(ReactApplicationContext context) {
        this.context = context;
    }

    public abstract void toast(String message);

    public void invalidate() {
    }
}
