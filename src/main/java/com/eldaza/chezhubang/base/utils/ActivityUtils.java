package com.eldaza.chezhubang.base.utils;

import android.os.Handler;
import android.os.Looper;

import com.eldaza.chezhubang.base.comm.AppManager;

/** Back twice to quit: the first back arms the exit for two seconds. */
public class ActivityUtils {

    public static boolean mIsWaitingExit = false;

    public static void exitApp() {
        if (mIsWaitingExit) {
            AppManager.getAppManager().finishAllActivity();
            return;
        }
        mIsWaitingExit = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> mIsWaitingExit = false, 2000);
    }
}
