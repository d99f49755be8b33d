/*
 * Stands in for AndroidAutoSize (me.jessyan.autosize, JitPack only): scales the activity's
 * density so that the screen is the given design width in dp wide.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

public class AutoSize {

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int pixels = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        metrics.density = pixels / sizeInDp;
        metrics.densityDpi = (int) (metrics.density * 160);
        metrics.scaledDensity = metrics.density;
    }
}
