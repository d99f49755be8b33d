package com.eldaza.chezhubang.base.utils;

import android.content.res.Resources;

public class StatusBarUtils {

    /** The system status bar's height in px, 0 where the system does not say. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
