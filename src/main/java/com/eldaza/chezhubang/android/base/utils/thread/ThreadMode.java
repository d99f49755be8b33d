package com.eldaza.chezhubang.android.base.utils.thread;

/** The thread that a method marked with {@link ThreadConvert} runs on. */
public enum ThreadMode {
    MainThread
}
