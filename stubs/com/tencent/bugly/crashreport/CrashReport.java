/*
 * Stands in for Tencent Bugly's crash reporter (not on Maven Central): a caught exception that
 * the app reports is written to the log instead of being uploaded.
 */
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {

    public static void postCatchedException(Throwable throwable) {
        Log.w("CrashReport", "caught", throwable);
    }
}
