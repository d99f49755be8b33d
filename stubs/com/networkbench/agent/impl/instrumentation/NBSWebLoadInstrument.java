/*
 * Stands in for the Tingyun APM agent's web-load hook (not on Maven Central): the agent's plugin
 * rewrites a call target.loadUrl(...) into these. Without the agent they only make that call.
 */
package com.networkbench.agent.impl.instrumentation;

import java.lang.reflect.Method;
import java.util.Map;

public class NBSWebLoadInstrument {

    public static void loadUrl(Object target, String url) {
        call(target, new Class<?>[]{String.class}, url);
    }

    public static void loadUrl(Object target, String url, Map<String, String> headers) {
        call(target, new Class<?>[]{String.class, Map.class}, url, headers);
    }

    private static void call(Object target, Class<?>[] types, Object... args) {
        if (target == null) return;
        try {
            Method m = target.getClass().getMethod("loadUrl", types);
            m.setAccessible(true);
            m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        }
    }
}
