package com.eldaza.chezhubang.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eldaza.chezhubang.base.R;

/** A page's title bar: a back button on the left, the title (attribute titleText) in the middle, a divider below. */
public class TitleBar extends FrameLayout {

    private final TextView left;
    private final TextView title;
    private final View divider;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * dp));
        left = new TextView(context);
        left.setId(R.id.base_title_bar_left);
        left.setText(R.string.base_back);
        left.setGravity(Gravity.CENTER_VERTICAL);
        left.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) dp), Gravity.BOTTOM));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            title.setText(a.getString(R.styleable.TitleBar_titleText));
            a.recycle();
        }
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
