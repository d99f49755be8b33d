package com.cyrivia.logger.tracker.api;

import android.util.Log;

/** The app's log of tracked calls: each line goes to logcat under its tag. */
public class LogTracker {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
