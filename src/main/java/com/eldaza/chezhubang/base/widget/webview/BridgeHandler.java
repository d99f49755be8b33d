package com.eldaza.chezhubang.base.widget.webview;

/**
 * Answers one call of the page: data is what the page sent, function takes the answer back.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
