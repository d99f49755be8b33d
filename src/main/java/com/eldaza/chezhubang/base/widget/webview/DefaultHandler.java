package com.eldaza.chezhubang.base.widget.webview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers a page's call that names no handler registered on the web view: code -1.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function == null) return;
        try {
            function.onCallBack(new JSONObject().put("code", -1).put("message", "no handler").put("result", "").toString());
        } catch (JSONException ignored) {
        }
    }
}
