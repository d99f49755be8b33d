/*
 * Stands in for the Tingyun APM agent's X5 web monitor (not on Maven Central). Without the agent
 * it monitors nothing.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSWebChromeX5Client {

    public static void addWebViewBridge(Object webView) {
    }

    public static void initJSMonitorX5(Object webView, int progress) {
    }
}
