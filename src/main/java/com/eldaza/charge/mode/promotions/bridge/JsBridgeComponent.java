package com.eldaza.charge.mode.promotions.bridge;

import android.app.Activity;

import com.eldaza.chezhubang.base.widget.webview.TbsBridgeWebView;

/**
 * The container's bridge: setJsConfig registers the handlers a page may call (whiteListed: the
 * page's host is trusted); the other calls hand the app's results to the page's handlers.
 */
public interface JsBridgeComponent {

    void setJsConfig(TbsBridgeWebView webView, JsRefresh refresh, Activity activity, boolean whiteListed);

    void qrScanResult(TbsBridgeWebView webView, Activity activity, String result);

    void authCreditPayResultCallback(TbsBridgeWebView webView, Activity activity, String result);

    void ralmeTraResultCallback(TbsBridgeWebView webView, Activity activity, String result);

    void onExitFromCcbPage(TbsBridgeWebView webView, Activity activity, String result);

    void requestPaymentCb(TbsBridgeWebView webView, Activity activity, String result);

    void onPaymentStart(TbsBridgeWebView webView, Activity activity, String result);

    void shareResult(TbsBridgeWebView webView, Activity activity, String result);

    void payStatusFromApp(TbsBridgeWebView webView, Activity activity, String result);

    void subscribeBtnClickCb(TbsBridgeWebView webView, Activity activity, String result);

    void rtMenuClickCb(TbsBridgeWebView webView);
}
