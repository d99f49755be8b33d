package cn.bertsir.zbar.utils;

import android.content.Context;

public class CommonUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
