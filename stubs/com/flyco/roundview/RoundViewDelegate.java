/*
 * Stand-in for FlycoRoundView (not served): the delegate that paints a round view's background, here
 * a rounded rectangle of the colour set.
 */
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final View view;

    RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(view.getResources().getDisplayMetrics().density * 22);
        view.setBackground(background);
    }
}
