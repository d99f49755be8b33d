package com.eldaza.chezhubang.base.util

import android.util.Log

/** The older app's log lines, tagged "kd" unless a tag is given. */
object LogUtils {

    private const val TAG = "kd"

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun i(msg: Any?) {
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: Any?) {
        Log.e(TAG, msg.toString())
    }
}
