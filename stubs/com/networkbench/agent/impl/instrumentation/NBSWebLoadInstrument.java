/*
 * Stands in for the Tingyun APM agent's web-view hooks (not on Maven Central): the agent's plugin
 * rewrites a call target.loadUrl(...) and the like into these. Without the agent they only make
 * that call, on whichever web view (system or X5) the target is.
 */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Method;
import java.util.Map;

public class NBSWebLoadInstrument {

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public static void loadUrl(Object target, String url) {
        call(target, "loadUrl", new Class<?>[]{String.class}, url);
    }

    public static void loadUrl(Object target, String url, Map<String, String> headers) {
        call(target, "loadUrl", new Class<?>[]{String.class, Map.class}, url, headers);
    }

    public static void loadDataWithBaseURL(Object target, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        call(target, "loadDataWithBaseURL", new Class<?>[]{String.class, String.class, String.class, String.class, String.class},
                baseUrl, data, mimeType, encoding, historyUrl);
    }

    private static void call(Object target, String name, Class<?>[] types, Object... args) {
        if (target == null) return;
        try {
            Method m = target.getClass().getMethod(name, types);
            m.setAccessible(true);
            m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        }
    }
}
