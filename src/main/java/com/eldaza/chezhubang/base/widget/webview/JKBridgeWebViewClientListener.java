package com.eldaza.chezhubang.base.widget.webview;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

/**
 * The page-load steps a web container follows: start, finish, and each request, which it may
 * answer itself (a non-null response).
 */
public interface JKBridgeWebViewClientListener {

    void onPageStarted(WebView view, String url);

    void onPageFinished(WebView view, String url);

    WebResourceResponse shouldInterceptRequest(WebView view, String url);
}
