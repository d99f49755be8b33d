/*
 * Stands in for the Tingyun APM agent's WebViewClient (not on Maven Central): a plain
 * WebViewClient.
 */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
}
