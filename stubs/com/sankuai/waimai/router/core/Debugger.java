/*
 * Stand-in for WMRouter (not served by a registry): the router's log and debug switches. With log
 * on, each request's result is logged.
 */
package com.sankuai.waimai.router.core;

import android.util.Log;

public final class Debugger {
    private static boolean enableLog;
    private static boolean enableDebug;

    private Debugger() {}

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void setEnableDebug(boolean enable) {
        enableDebug = enable;
    }

    static void i(String message) {
        if (enableLog) Log.i("WMRouter", message);
    }
}
