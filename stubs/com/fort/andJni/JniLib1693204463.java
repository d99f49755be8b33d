/*
 * Stands in for the native loader that holds the hidden method bodies of com.ralmetra's web-view
 * bridge (BridgeWebViewClient.onPageStarted/onReceivedError/onReceivedSslError, DefaultHandler's
 * constructor and handler()). Those bodies are not decoded or rewritten: a call returns at once and
 * does nothing, so the calling classes compile and run without them.
 */
package com.fort.andJni;

public class JniLib1693204463 {

    public static Object cV(Object... args) {
        return null;
    }
}
