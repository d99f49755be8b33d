package com.eldaza.chezhubang.base.widget.webview;

/**
 * Takes an answer across the bridge.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
