package com.eldaza.chezhubang.base.widget.webview.sonic;

import com.eldaza.chezhubang.base.widget.webview.TbsBridgeWebView;

/**
 * One page session of the web container: bindWebView loads the session's URL into the view. The
 * page is loaded from the network each time (no session cache).
 */
public class SonicManager {

    private final String url;
    private SonicSessionClient sessionClient = new SonicSessionClient();

    public SonicManager(String url) {
        this.url = url;
    }

    public SonicSessionClient getSonicSessionClient() {
        return sessionClient;
    }

    public void bindWebView(TbsBridgeWebView webView) {
        if (sessionClient == null) return;
        sessionClient.bindWebView(webView);
        sessionClient.loadUrl(url);
    }

    public void destroy() {
        if (sessionClient != null) sessionClient.bindWebView(null);
        sessionClient = null;
    }
}
