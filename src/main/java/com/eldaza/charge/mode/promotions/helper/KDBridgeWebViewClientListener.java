package com.eldaza.charge.mode.promotions.helper;

import com.eldaza.chezhubang.base.widget.webview.JKBridgeWebViewClientListener;
import com.eldaza.chezhubang.base.widget.webview.sonic.SonicManager;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

/**
 * Tells the container's page session when its page has loaded; requests go to the network.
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
        if (sonicManager != null) sonicManager.pageFinish(url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }
}
