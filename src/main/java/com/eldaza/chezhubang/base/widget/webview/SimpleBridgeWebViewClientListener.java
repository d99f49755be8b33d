package com.eldaza.chezhubang.base.widget.webview;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;

/**
 * What a screen adds to the bridge web view's navigation: a navigation it takes over (true), each
 * resource the page loads, and a certificate error it lets the page go on past (true; else the
 * load is cancelled).
 */
public class SimpleBridgeWebViewClientListener {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onLoadResource(WebView view, String url) {
    }

    public boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        return false;
    }
}
