package com.eldaza.chezhubang.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens app schemes.
 */
public class SchemeUtils {

    /** Opens the scheme with the activity that handles it; nothing happens where none does. */
    public static void jumpSchemeValidAct(Activity activity, String scheme) {
        if (activity == null || TextUtils.isEmpty(scheme)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
