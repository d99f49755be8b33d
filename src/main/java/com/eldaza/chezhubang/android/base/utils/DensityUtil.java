package com.eldaza.chezhubang.android.base.utils;

import android.content.Context;

public class DensityUtil {

    /** dpValue in px at the context's density, rounded. */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
