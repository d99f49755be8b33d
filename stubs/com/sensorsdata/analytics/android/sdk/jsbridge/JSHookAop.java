/*
 * Stands in for Sensors Analytics' web-view hooks (the SDK's aar is empty on Maven): they run after
 * the page call itself; the H5 bridge they would add is not there, so they do nothing.
 */
package com.sensorsdata.analytics.android.sdk.jsbridge;

public class JSHookAop {

    public static void loadUrl(Object webView, String url) {
    }

    public static void loadDataWithBaseURL(Object webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
    }
}
