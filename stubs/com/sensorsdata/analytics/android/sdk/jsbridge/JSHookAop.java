/*
 * Stands in for the Sensors analytics SDK's WebView JS-bridge hooks (not on Maven Central): they
 * run after the page call itself and add nothing.
 */
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.webkit.WebView;

public class JSHookAop {

    public static void loadUrl(WebView webView, String url) {
    }

    public static void loadDataWithBaseURL(WebView webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
    }
}
