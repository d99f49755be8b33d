/*
 * Keeps one application Context for the whole process: the first non-null setContext call stores
 * its application context, and every later call is ignored.
 */
package cn.zenbedex.mobrisk.util;

import android.content.Context;

/**
 * 保存应用级 Context
 */
public class AppContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        if (appContext != null && context == null) {
            context = appContext.getApplicationContext();
        }
    }
}
