package com.eldaza.chezhubang.base.utils;

import android.content.res.Resources;

/**
 * Status bar helpers.
 */
public class StatusBarUtils {

    /** The system's status bar height in px, 0 where the system names none. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
