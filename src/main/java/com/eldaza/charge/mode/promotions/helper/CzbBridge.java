package com.eldaza.charge.mode.promotions.helper;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.eldaza.chezhubang.base.util.SchemeUtil;
import com.eldaza.chezhubang.base.widget.webview.sonic.SonicSessionClient;

/**
 * The page's "czb" object: the platform, and opening a link (an app scheme in the app, an http
 * link in this page).
 */
public class CzbBridge {

    private final Activity activity;
    private final SonicSessionClient sessionClient;
    private final Intent intent;

    public CzbBridge(Activity activity, SonicSessionClient sessionClient, Intent intent) {
        this.activity = activity;
        this.sessionClient = sessionClient;
        this.intent = intent;
    }

    @JavascriptInterface
    public String getPlatform() {
        return "android";
    }

    /** true where the link is opened. */
    @JavascriptInterface
    public boolean openPage(String url) {
        if (url == null) return false;
        if (SchemeUtil.INSTANCE.isNativeScheme(url)) {
            activity.runOnUiThread(() -> SchemeUtil.INSTANCE.startUri(activity, url));
            return true;
        }
        if (SchemeUtil.INSTANCE.isHttpScheme(url)) {
            activity.runOnUiThread(() -> sessionClient.loadUrl(url));
            return true;
        }
        return false;
    }
}
