package com.eldaza.chezhubang.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that holds a page's content (its loading, empty and error states are not used by the
 * screens that place it).
 */
public class LoadFrameLayout extends FrameLayout {

    public LoadFrameLayout(Context context) {
        super(context);
    }

    public LoadFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
