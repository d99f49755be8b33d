/*
 * Stands in for the Tingyun APM agent (not on Maven Central): an error report is logged, not
 * sent; the user tag is not recorded.
 */
package com.networkbench.agent.impl;

import android.util.Log;

import java.util.Map;

public class NBSAppAgent {

    public static void reportError(String message, Throwable error, Map<String, Object> extra) {
        Log.w("NBSAppAgent", message, error);
    }

    public static void setUserIdentifier(String userId) {
    }
}
