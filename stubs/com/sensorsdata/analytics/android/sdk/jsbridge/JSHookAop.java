/*
 * Stands in for Sensors Analytics' web-view hook (the SDK's aar is empty on Maven): the H5 bridge
 * it would add is not there, so it does nothing.
 */
package com.sensorsdata.analytics.android.sdk.jsbridge;

public class JSHookAop {

    public static void loadUrl(Object webView, String url) {
    }
}
