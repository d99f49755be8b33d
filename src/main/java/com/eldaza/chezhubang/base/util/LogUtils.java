package com.eldaza.chezhubang.base.util;

import android.util.Log;

/** Logcat under one tag; callers in Java and Kotlin reach it through INSTANCE. */
public final class LogUtils {

    public static final LogUtils INSTANCE = new LogUtils();

    private static final String TAG = "kd";

    private LogUtils() {
    }

    public void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
