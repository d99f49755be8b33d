package com.eldaza.chezhubang.base.utils;

import android.content.Context;

public class Utils {

    /** dp to px on this screen, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
