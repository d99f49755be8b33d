/*
 * Business-side contract for the tools module: subclasses hold the context, implement the three
 * promise-based operations, and may override the no-op invalidate.
 */
package com.cyrivia.taro.nlmodules.acntools;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

public abstract class AcnToolsSpec {

    protected final ReactApplicationContext context;

    protected AcnToolsSpec(ReactApplicationContext context) {
        this.context = context;
    }

    /**
     * Each operation is expected to settle its promise; a synchronous throw is also accepted and
     * turned into a rejection by the bridge.
     */
    public abstract void saveImageToAlbum(String url, Promise promise);
    public abstract void getCacheSize(Promise promise);
    public abstract void clearCache(Promise promise);

    public void invalidate() {
    }
}
