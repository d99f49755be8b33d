package com.eldaza.chezhubang.base.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class ExpendTouchAreaUtils {

    /** Lets the parent hand touches within size px around the view to it. */
    public static void expendTouchArea(final View view, final int size) {
        final View parent = (View) view.getParent();
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.inset(-size, -size);
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }
}
