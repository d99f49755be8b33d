package com.cyrivia.android.customerservice.utils;

import android.content.Context;

public class ViewUtil {

  public static int dpToPx(Context context, float dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }
}
