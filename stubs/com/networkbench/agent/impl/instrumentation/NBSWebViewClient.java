/*
 * Stands in for the Tingyun APM agent's WebViewClient base (not on Maven Central): without the
 * agent it is Android's WebViewClient as it is.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSWebViewClient extends android.webkit.WebViewClient {
}
