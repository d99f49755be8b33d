/*
 * Tests whether a Spannable fits a BoringLayout. On API 33 and later, when the app targets API 33
 * or above, it uses the overload that enables fallback line spacing; otherwise it uses the
 * two-argument isBoring.
 */
package com.facebook.react.views.text;

import android.content.Context;
import android.os.Build;
import android.text.BoringLayout;
import android.text.Spannable;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

final class BoringLayoutCompat {
  private static volatile Boolean sUseFallbackLineSpacing;

  private BoringLayoutCompat() {}

  static BoringLayout.Metrics isBoring(
      Spannable spanned, TextPaint paint, Context context) {
    if (!useFallbackLineSpacing(context)) {
      return BoringLayout.isBoring(spanned, paint);
    }

    return BoringLayout.isBoring(spanned, paint, TextDirectionHeuristics.FIRSTSTRONG_LTR, true, null);
  }

  private static boolean useFallbackLineSpacing(Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      return false;
    }

    // The target-SDK answer is worked out once, kept in the volatile field and read back through a
    // local copy.
    Boolean useFallbackLineSpacing = sUseFallbackLineSpacing;
    if (useFallbackLineSpacing != null) {
      return useFallbackLineSpacing;
    }

    // A null context yields true without caching it, so a later call that has a context still
    // computes and stores the real answer.
    if (context == null) {
      return true;
    }

    useFallbackLineSpacing =
        context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU;
    sUseFallbackLineSpacing = useFallbackLineSpacing;
    return useFallbackLineSpacing;
  }
}
