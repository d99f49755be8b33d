package com.eldaza.charge.mode.promotions.helper;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.eldaza.chezhubang.base.utils.manager.MMKVManager;
import com.eldaza.chezhubang.base.widget.webview.sonic.SonicSessionClient;

/**
 * The page's "fleetin" object: the signed-in user's id, and closing the page.
 */
public class Fleetin {

    private final Activity activity;
    private final SonicSessionClient sessionClient;
    private final Intent intent;

    public Fleetin(Activity activity, SonicSessionClient sessionClient, Intent intent) {
        this.activity = activity;
        this.sessionClient = sessionClient;
        this.intent = intent;
    }

    /** The user's id, "" with no user. */
    @JavascriptInterface
    public String getUserId() {
        return MMKVManager.getInstance().getUserId();
    }

    @JavascriptInterface
    public void closePage() {
        activity.runOnUiThread(activity::finish);
    }
}
