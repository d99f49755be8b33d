/*
 * Stand-in for FlycoRoundView (not served): draws a view's background as a rounded rectangle with
 * a fill colour and a stroke, redrawn whenever one of them is set.
 */
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;
    private int cornerRadius;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    /** In dp. */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setBgSelector();
    }

    /** In dp. */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setBgSelector() {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(cornerRadius * density);
        drawable.setStroke((int) (strokeWidth * density), strokeColor);
        view.setBackground(drawable);
    }
}
