/*
 * Stand-in for part of the CCB web-view SDK (com.ralmetra, not served): takes an answer across the
 * bridge.
 */
package com.ralmetra.webview.bridge.core;

public interface BridgeCallback {
    void onCallBack(String data);
}
