/*
 * Stand-in for the CCB web-view SDK's log (com.ralmetra, not served).
 */
package com.ralmetra.log;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
