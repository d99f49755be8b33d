package com.cyrivia.easypay.core.logger;

import android.util.Log;

/**
 * EasyPay日志，普通日志需要enableDebugLogger打开，错误日志总是输出
 */
public class EasyPayLogger {
    private static boolean sLogEnable = false;
    private final String tag;

    private EasyPayLogger(String tag) {
        this.tag = tag;
    }

    public static EasyPayLogger getLoggerPrint(Class<?> clazz) {
        return new EasyPayLogger("EasyPay-" + clazz.getSimpleName());
    }

    public static void setLogEnable(boolean enable) {
        sLogEnable = enable;
    }

    public void i(String message) {
        if (sLogEnable) {
            Log.i(tag, message);
        }
    }

    public void e(String message) {
        Log.e(tag, message);
    }

    public void error(Throwable t) {
        Log.e(tag, String.valueOf(t.getMessage()), t);
    }

    /**
     * 执行并打印耗时
     */
    public void trackTime(String label, Runnable runnable) {
        long start = System.currentTimeMillis();
        runnable.run();
        i(label + " 耗时:" + (System.currentTimeMillis() - start) + "ms");
    }
}
