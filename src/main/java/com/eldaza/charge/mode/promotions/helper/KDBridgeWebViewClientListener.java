package com.eldaza.charge.mode.promotions.helper;

import com.eldaza.chezhubang.base.widget.webview.JKBridgeWebViewClientListener;
import com.eldaza.chezhubang.base.widget.webview.sonic.SonicManager;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

/**
 * The page-load listener of the container's page session: the session keeps no cache, so the page
 * and its requests go to the network.
 */
public class KDBridgeWebViewClientListener implements JKBridgeWebViewClientListener {

    private final SonicManager sonicManager;

    public KDBridgeWebViewClientListener(SonicManager sonicManager) {
        this.sonicManager = sonicManager;
    }

    @Override
    public void onPageStarted(WebView view, String url) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }
}
