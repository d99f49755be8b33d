/*
 * A BridgeHandler whose constructor and handler method both hand this instance, their arguments
 * and a fixed number to JniLib1693204463.cV.
 */
package com.ralmetra.webview.bridge.core;

import com.fort.andJni.JniLib1693204463;

public class DefaultHandler implements BridgeHandler {

    String handlerName;

    public DefaultHandler() {
        // Implemented in native code.
        JniLib1693204463.cV(this, 166);
    }

    @Override
    public void handler(String data, BridgeCallback callback) {
        // Implemented in native code.
        JniLib1693204463.cV(this, data, callback, 165);
    }

}
