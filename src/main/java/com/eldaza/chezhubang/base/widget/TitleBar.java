package com.eldaza.chezhubang.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen's title bar: a back button on the left, the title in the middle, a divider below.
 */
public class TitleBar extends LinearLayout {
    private final TextView left;
    private final TextView title;
    private final View divider;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        left = new TextView(context);
        left.setText("<");
        left.setTextSize(20);
        left.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
        title = new TextView(context);
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        row.addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        row.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        row.addView(new View(context), new LayoutParams((int) (48 * dp), 1));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) dp / 2)));
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setLeftClickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }
}
