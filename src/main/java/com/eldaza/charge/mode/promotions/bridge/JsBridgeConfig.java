package com.eldaza.charge.mode.promotions.bridge;

import com.eldaza.chezhubang.base.widget.webview.JKBridgeWebViewClientListener;
import com.tencent.smtt.sdk.WebChromeClient;

/**
 * What a web container joins to its bridge web view: the bridge component and the page-load
 * listeners.
 */
public class JsBridgeConfig {

    private final JsBridgeComponent jsBridgeComponent;
    private final JKBridgeWebViewClientListener jkBridgeWebViewClientListener;
    private final WebChromeClient jkOnWebChromeClientListener;

    private JsBridgeConfig(Builder builder) {
        jsBridgeComponent = builder.jsBridgeComponent;
        jkBridgeWebViewClientListener = builder.jkBridgeWebViewClientListener;
        jkOnWebChromeClientListener = builder.jkOnWebChromeClientListener;
    }

    public JsBridgeComponent getJsBridgeComponent() {
        return jsBridgeComponent;
    }

    public JKBridgeWebViewClientListener getJkBridgeWebViewClientListener() {
        return jkBridgeWebViewClientListener;
    }

    public WebChromeClient getJkOnWebChromeClientListener() {
        return jkOnWebChromeClientListener;
    }

    public static class Builder {
        private JsBridgeComponent jsBridgeComponent;
        private JKBridgeWebViewClientListener jkBridgeWebViewClientListener;
        private WebChromeClient jkOnWebChromeClientListener;

        public Builder setJsBridgeComponent(JsBridgeComponent component) {
            jsBridgeComponent = component;
            return this;
        }

        public Builder setJKBridgeWebViewClientListener(JKBridgeWebViewClientListener listener) {
            jkBridgeWebViewClientListener = listener;
            return this;
        }

        public Builder setJKOnWebChromeClientListener(WebChromeClient listener) {
            jkOnWebChromeClientListener = listener;
            return this;
        }

        public JsBridgeConfig build() {
            return new JsBridgeConfig(this);
        }
    }
}
