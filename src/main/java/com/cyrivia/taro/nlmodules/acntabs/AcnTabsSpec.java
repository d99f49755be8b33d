/*
 * Business-side contract for tab badges: subclasses hold the context and implement setTabBadge;
 * invalidate is an optional no-op hook.
 */
package com.cyrivia.taro.nlmodules.acntabs;

import com.facebook.react.bridge.ReactApplicationContext;

// 业务骨架，由 Bridge 持有与转发。
public abstract class AcnTabsSpec {

    protected final ReactApplicationContext context;

    protected AcnTabsSpec(ReactApplicationContext context) {
        this.context = context;
    }

    /**
     * value can arrive as null, since the JS spec marks it nullable.
     */
    public abstract void setTabBadge(String id, String value);

    public void invalidate() {
    }
}
