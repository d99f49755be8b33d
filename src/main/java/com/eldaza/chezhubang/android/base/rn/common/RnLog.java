package com.eldaza.chezhubang.android.base.rn.common;

import android.util.Log;

import com.eldaza.chezhubang.android.base.rn.CzbRn;
import com.eldaza.chezhubang.android.base.rn.config.InitConfig;

/**
 * 容器日志：InitConfig.isLoggerEnable 打开才输出，有 LogHandler 时交给它
 */
public class RnLog {
    private static final String TAG = "CzbRn";

    public static void i(String msg) {
        log(Log.INFO, msg);
    }

    public static void d(String msg) {
        log(Log.DEBUG, msg);
    }

    public static void e(String msg) {
        log(Log.ERROR, msg);
    }

    private static void log(int priority, String msg) {
        InitConfig config = CzbRn.getInitConfig();
        if (config == null || !config.isLoggerEnable()) {
            return;
        }
        if (config.getLogHandler() != null) {
            config.getLogHandler().log(priority, TAG, msg);
        } else {
            Log.println(priority, TAG, String.valueOf(msg));
        }
    }
}
