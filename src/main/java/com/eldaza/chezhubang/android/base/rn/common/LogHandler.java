package com.eldaza.chezhubang.android.base.rn.common;

/**
 * 接入方的日志出口，设置后 RnLog 不再写 Logcat
 */
public interface LogHandler {
    void log(int priority, String tag, String message);
}
