/*
 * Stands in for the Tingyun APM agent's WebView hooks (not on Maven Central): each one does what
 * the WebView call it wraps does, and measures nothing.
 */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class NBSWebLoadInstrument {

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public static void loadUrl(Object webView, String url) {
        ((WebView) webView).loadUrl(url);
    }

    public static void loadDataWithBaseURL(Object webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        ((WebView) webView).loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
}
