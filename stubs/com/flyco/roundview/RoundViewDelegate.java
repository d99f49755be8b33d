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
    private int cornerRadius_TL, cornerRadius_TR, cornerRadius_BL, cornerRadius_BR;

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

    /** One corner each, in dp; any of them set replaces the common radius. */
    public void setCornerRadius_TL(int radius) { cornerRadius_TL = radius; setBgSelector(); }
    public int getCornerRadius_TL() { return cornerRadius_TL; }
    public void setCornerRadius_TR(int radius) { cornerRadius_TR = radius; setBgSelector(); }
    public int getCornerRadius_TR() { return cornerRadius_TR; }
    public void setCornerRadius_BL(int radius) { cornerRadius_BL = radius; setBgSelector(); }
    public int getCornerRadius_BL() { return cornerRadius_BL; }
    public void setCornerRadius_BR(int radius) { cornerRadius_BR = radius; setBgSelector(); }
    public int getCornerRadius_BR() { return cornerRadius_BR; }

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
        if (cornerRadius_TL + cornerRadius_TR + cornerRadius_BL + cornerRadius_BR > 0) {
            float tl = cornerRadius_TL * density, tr = cornerRadius_TR * density, br = cornerRadius_BR * density, bl = cornerRadius_BL * density;
            drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        } else {
            drawable.setCornerRadius(cornerRadius * density);
        }
        drawable.setStroke((int) (strokeWidth * density), strokeColor);
        view.setBackground(drawable);
    }
}
