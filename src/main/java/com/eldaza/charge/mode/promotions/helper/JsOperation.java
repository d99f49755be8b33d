package com.eldaza.charge.mode.promotions.helper;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.eldaza.chezhubang.base.utils.AppUtil;
import com.eldaza.chezhubang.base.widget.webview.sonic.SonicSessionClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's "czbInfo" object: the app's version and when the container started loading.
 */
public class JsOperation {

    private final Activity activity;
    private final SonicSessionClient sessionClient;
    private final Intent intent;

    public JsOperation(Activity activity, SonicSessionClient sessionClient, Intent intent) {
        this.activity = activity;
        this.sessionClient = sessionClient;
        this.intent = intent;
    }

    @JavascriptInterface
    public String getVersionName() {
        return AppUtil.getVersionName(activity);
    }

    /** {clickTime, loadUrlTime}: the ms times the container was asked for and began loading the page (-1: unknown). */
    @JavascriptInterface
    public String getPerformance() {
        try {
            return new JSONObject().put("clickTime", intent.getLongExtra("clickTime", -1))
                    .put("loadUrlTime", intent.getLongExtra("loadUrlTime", -1)).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
