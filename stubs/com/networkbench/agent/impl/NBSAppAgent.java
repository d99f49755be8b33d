/*
 * Stands in for the Tingyun APM agent's error report (not on Maven Central): the error is logged,
 * not sent.
 */
package com.networkbench.agent.impl;

import android.util.Log;

import java.util.Map;

public class NBSAppAgent {

    public static void reportError(String message, Throwable error, Map<String, Object> extra) {
        Log.w("NBSAppAgent", message, error);
    }
}
