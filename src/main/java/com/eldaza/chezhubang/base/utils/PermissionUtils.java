package com.eldaza.chezhubang.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.eldaza.chezhubang.base.base.application.MyApplication;

public class PermissionUtils {

    /** Opens the app's page in the system settings, where the user can grant a refused permission. */
    public static void startSystemSettingActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Whether the app may post notifications. */
    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(MyApplication.application).areNotificationsEnabled();
    }

    /**
     * Opens the settings page where the user turns a permission on: 0 (notifications, the only one
     * asked for) the app's notification settings, any other the app's details page.
     */
    public static void requestPermission(int type) {
        Context context = MyApplication.application;
        if (type != 0) {
            startSystemSettingActivity(context);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
