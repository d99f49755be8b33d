/*
 * Stands in for FlycoRoundView's RoundLinearLayout (not served): a LinearLayout whose rounded
 * background comes from its layout here.
 */
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
