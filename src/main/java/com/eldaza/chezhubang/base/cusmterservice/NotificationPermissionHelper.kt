package com.eldaza.chezhubang.base.cusmterservice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the app may post notifications, and the way to ask for it: the runtime permission from
 * Android 13 on, the app's notification settings before.
 */
object NotificationPermissionHelper {

    fun areNotificationsEnabled(activity: Activity): Boolean =
        NotificationManagerCompat.from(activity).areNotificationsEnabled()

    fun requestNotificationPermission(activity: Activity, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), requestCode)
        } else {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
