/*
 * Adapts the AcnTools TurboModule spec to an AcnToolsModule built in the constructor. Saving an
 * image, reading cache size and clearing cache are each forwarded unchanged. Synchronous throws
 * become promise rejections through SpecError.reject, so JS receives a rejected promise instead of
 * a crash.
 */
package com.cyrivia.taro.nlmodules.acntools;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

/** 薄 facade：所有业务能力委托 {@link AcnToolsModule}。 */
final class AcnToolsBridge extends NativeAcnToolsSpec {

    /**
     * Owned by this bridge; every call and invalidate go to this single instance.
     */
    private final AcnToolsSpec impl;

    AcnToolsBridge(ReactApplicationContext ctx) {
        super(ctx);
        this.impl = new AcnToolsModule(ctx);
    }

    @Override
    public void saveImageToAlbum(String url, Promise promise) {
        // The try block covers only the synchronous part; work that impl finishes later must
        // settle the promise itself.
        try {
            impl.saveImageToAlbum(url, promise);
        } catch (Throwable t) {
            SpecError.reject(promise, t);
        }
    }

    @Override
    public void getCacheSize(Promise promise) {
        try {
            impl.getCacheSize(promise);
        } catch (Throwable t) {
            SpecError.reject(promise, t);
        }
    }

    @Override
    public void clearCache(Promise promise) {
        try {
            impl.clearCache(promise);
        } catch (Throwable t) {
            SpecError.reject(promise, t);
        }
    }

    @Override
    public void invalidate() {
        impl.invalidate();
    }

}
