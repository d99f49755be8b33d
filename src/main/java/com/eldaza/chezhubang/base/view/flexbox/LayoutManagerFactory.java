package com.eldaza.chezhubang.base.view.flexbox;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

/**
 * Layout managers for tag lists: items flow left to right and wrap onto new lines.
 */
public class LayoutManagerFactory {

    public static FlexboxLayoutManager createDefaultFlexboxLayoutManager(Context context) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        return manager;
    }

    /** Like the one above, showing at most maxLine lines. */
    public static FlexboxLayoutManager createDefaultFlexboxLayoutManager(Context context, int maxLine) {
        FlexboxLayoutManager manager = createDefaultFlexboxLayoutManager(context);
        manager.setMaxLine(maxLine);
        return manager;
    }
}
