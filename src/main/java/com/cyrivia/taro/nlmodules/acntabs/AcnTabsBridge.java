/*
 * Forwards the single setTabBadge call to an AcnTabsModule. There is no promise to reject, so any
 * Throwable is logged under tag AcnTabs and swallowed, and JS gets no error signal.
 */
package com.cyrivia.taro.nlmodules.acntabs;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;

/** 薄 facade：所有业务能力委托 {@link AcnTabsModule}，异常仅记录日志。 */
final class AcnTabsBridge extends NativeAcnTabsSpec {

    private final AcnTabsSpec impl;

    AcnTabsBridge(ReactApplicationContext ctx) {
        super(ctx);
        this.impl = new AcnTabsModule(ctx);
    }

    @Override
    public void setTabBadge(String id, String value) {
        try {
            impl.setTabBadge(id, value);
        } catch (Throwable t) {
            Log.e("AcnTabs", "setTabBadge", t);
        }
    }

    /**
     * Not guarded, so exceptions from impl.invalidate propagate.
     */
    @Override
    public void invalidate() {
        impl.invalidate();
    }

}
