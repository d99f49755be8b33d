/*
 * Forwards toast calls to a TaroHostModule built at construction; because toast has no promise,
 * any error it throws is only logged under the TaroHost tag.
 */
package com.cyrivia.taro.nlmodules.tarohost;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;

final class TaroHostBridge extends NativeTaroHostSpec {
    private final TaroHostSpec impl;

    TaroHostBridge(ReactApplicationContext context) {
        super(context);
        this.impl = new TaroHostModule(context);
    }

    @Override
    public void toast(String message) {
        try { impl.toast(message); } catch (Throwable t) { Log.e("TaroHost", "toast", t); }
    }

    @Override
    public void invalidate() { impl.invalidate(); }
}
