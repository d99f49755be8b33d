/*
 * Stand-in for part of the CCB web-view SDK (com.ralmetra, not served): a native handler of the
 * bridge, given the page's data and a callback for its answer.
 */
package com.ralmetra.webview.bridge.core;

public interface BridgeHandler {
    void handler(String data, BridgeCallback callback);
}
