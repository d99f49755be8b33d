/*
 * Stands in for the Tingyun APM agent's X5 WebViewClient base (not on Maven Central): without the
 * agent it is X5's WebViewClient as it is.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSWebViewClientX5 extends com.tencent.smtt.sdk.WebViewClient {
}
