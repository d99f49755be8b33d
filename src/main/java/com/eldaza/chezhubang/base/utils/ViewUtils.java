package com.eldaza.chezhubang.base.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * View helpers.
 */
public class ViewUtils {

    /** The header that a pull-to-refresh list shows while it refreshes. */
    public static View getRefView(Activity activity) {
        TextView header = new TextView(activity);
        header.setText("正在刷新…");
        header.setGravity(Gravity.CENTER);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        header.setPadding(0, padding, 0, padding);
        return header;
    }
}
