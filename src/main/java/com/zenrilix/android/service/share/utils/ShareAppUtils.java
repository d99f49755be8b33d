package com.zenrilix.android.service.share.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ShareAppUtils {

    /** Whether the app of this package is installed (appId names the share target, not checked here). */
    public static boolean isInatallApp(Context context, String packageName, String appId) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
