package com.eldaza.chezhubang.base.widget.webview.sonic;

import com.eldaza.chezhubang.base.widget.webview.TbsBridgeWebView;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

/**
 * The web view end of a page session: the session loads its URL into the bound view.
 */
public class SonicSessionClient {

    private TbsBridgeWebView webView;

    public void bindWebView(TbsBridgeWebView webView) {
        this.webView = webView;
    }

    public void loadUrl(String url) {
        if (webView != null) {
            NBSWebLoadInstrument.loadUrl(webView, url);
        }
    }
}
