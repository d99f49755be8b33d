/*
 * Hooks JS error reporting into monitoring. Each time the host's React context initializes, the
 * reporter of ExceptionsManagerModule is set to send errors as JS_ERROR.
 */
package com.eldaza.chezhubang.android.base.rn.core.reporter;

import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnMetricType;
import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnMonitorDispatcher;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.modules.core.ExceptionsManagerModule;

/**
 * Desc: 将 JS 异常上报到监控
 */
public class ReactErrorReporter {
    /**
     * Calling getReactInstanceManager creates the manager if the host has none yet.
     */
    public static void register(ReactNativeHost host) {
        host.getReactInstanceManager().addReactInstanceEventListener((ReactInstanceManager.ReactInstanceEventListener) context -> {
            ExceptionsManagerModule manager = context.getNativeModule(ExceptionsManagerModule.class);
            // Skipped when the module is not registered in that context.
            if (manager != null) {
                manager.setReporter(e -> RnMonitorDispatcher.get().reportError(RnMetricType.JS_ERROR, null, e));
            }
        });
    }
}
