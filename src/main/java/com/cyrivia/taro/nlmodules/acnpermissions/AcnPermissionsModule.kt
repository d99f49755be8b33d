/*
 * Bridge module that reports and requests the notification and album permissions, and answers with
 * "granted", "denied" or "blocked". Each check works the state out anew from the notification
 * switch, the runtime permission and whether the app has asked before. That last fact is kept in
 * SharedPreferences per permission name. A request runs on the UI thread and grants straight away
 * when it can. When the system prompt cannot appear, it may offer a settings dialog. Otherwise it
 * shows an explanation over a one-off system prompt launcher and reads the state again once the
 * result arrives.
 */
package com.cyrivia.taro.nlmodules.acnpermissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UiThreadUtil

// 端内权限：通知 / 相册
class AcnPermissionsModule(context: ReactApplicationContext) : AcnPermissionsSpec(context) {

    override fun check(name: String, promise: Promise) {
        promise.resolve(state(Kind.parse(name), context.currentActivity))
    }

    override fun request(name: String, settingsDialog: Boolean, promise: Promise) {
        // Parsed on the calling thread, so an unknown name throws here rather than reaching the
        // catch below.
        val kind = Kind.parse(name)
        // The dialogs and the activity result registry are used on the main thread, and any
        // throwable there is turned into a rejection.
        UiThreadUtil.runOnUiThread {
            try {
                requestOnUi(kind, settingsDialog, promise)
            } catch (t: Throwable) {
                SpecError.reject(promise, t)
            }
        }
    }

    override fun openSettings(promise: Promise) {
        try {
            openAppSettings(context.currentActivity)
            promise.resolve(null)
        } catch (t: Throwable) {
            SpecError.reject(promise, SpecError("FAILED","打不开系统设置:" + t.message))
        }
    }

    // 未授权才真弹系统框，弹时先弹说明；拉不起系统框时按需引导去设置
    private fun requestOnUi(kind: Kind, settingsDialog: Boolean, promise: Promise) {
        // Only a ComponentActivity has the result registry, so any other activity is treated as no
        // activity and takes the settings path.
        val activity = context.currentActivity as? ComponentActivity
        val current = state(kind, activity)
        // 已授权 → 直接回
        if (current == GRANTED) {
            promise.resolve(current)
            return
        }
        // blocked、无运行时权限或无可用 Activity：不会有系统弹窗，只能引导去设置（若需要）
        val permission = runtimePermission(kind)
        if (current == BLOCKED || permission == null || activity == null) {
            if (settingsDialog && activity != null) {
                // The second callback resolves with a state read at that moment, so a change made
                // in settings is reported.
                PermissionDialogs.showSettings(
                    activity, kind,
                    { openAppSettings(activity) },
                    { promise.resolve(state(kind, activity)) },
                )
            } else {
                promise.resolve(current)
            }
            return
        }
        // 系统框之上先弹说明；结果回来后关掉说明，之前问过仍未授权则引导去设置
        val asked = asked(permission)
        val reason = PermissionDialogs.showReason(activity, kind)
        // The granted Boolean is ignored, and the state is recomputed so that notifications still
        // switched off count too.
        ask(activity, permission) { _ ->
            PermissionDialogs.dismiss(reason)
            val result = state(kind, activity)
            if (result == GRANTED || !asked || !settingsDialog) {
                promise.resolve(result)
            } else {
                PermissionDialogs.showSettings(
                    activity, kind,
                    { openAppSettings(activity) },
                    { promise.resolve(state(kind, activity)) },
                )
            }
        }
    }

    private fun state(kind: Kind, activity: Activity?): String = when (kind) {
        // 以通知总开关为准；关着时，能申请运行时权限才可能是 denied
        Kind.NOTIFICATION -> {
            val permission = runtimePermission(kind)
            // The notification switch wins: when it is on, the answer is granted whatever the
            // runtime permission. When it is off on API 33 or later with the permission already
            // granted, only settings can help, so the answer is blocked.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                GRANTED
            } else if (permission == null || granted(permission)) {
                BLOCKED
            } else {
                // Blocked when the permission was asked before and no rationale can be shown, or
                // no activity is available, and denied otherwise.
                requestable(permission, activity)
            }
        }
        // Q 及以上保存到相册无需权限
        Kind.ALBUM -> {
            val permission = runtimePermission(kind)
            if (permission == null || granted(permission)) GRANTED else requestable(permission, activity)
        }
    }

    // 已问过且 shouldShowRequestPermissionRationale 为 false → 系统框不会再弹
    private fun requestable(permission: String, activity: Activity?): String =
        if (asked(permission) &&
            (activity == null || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
        ) BLOCKED else DENIED

    private fun runtimePermission(kind: Kind): String? = when (kind) {
        // Notification permission is requested at runtime only from API 33.
        Kind.NOTIFICATION -> if (Build.VERSION.SDK_INT >= 33) Manifest.permission.POST_NOTIFICATIONS else null
        // Writing to the album needs a runtime permission only below API 29.
        Kind.ALBUM -> if (Build.VERSION.SDK_INT < 29) Manifest.permission.WRITE_EXTERNAL_STORAGE else null
    }

    private fun granted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    // 按权限名记录是否问过
    private fun prefs(): SharedPreferences =
        context.getSharedPreferences("acn_device_permissions", Context.MODE_PRIVATE)

    /**
     * A permission the app has never asked for defaults to false and so reads as denied, never as
     * blocked.
     */
    private fun asked(permission: String): Boolean = prefs().getBoolean(permission, false)

    private fun ask(activity: ComponentActivity, permission: String, done: (Boolean) -> Unit) {
        // 结果回来：注销 launcher、记下已问过，再回调
        var launcher: ActivityResultLauncher<String>? = null
        // The asked flag is written before done, and apply() updates the in-memory prefs at once,
        // so a state read in the callback already sees it. The launcher is unregistered because
        // registry registrations without a lifecycle stay until they are removed by hand.
        val mark: (Boolean) -> Unit = {
            launcher?.unregister()
            prefs().edit().putBoolean(permission, true).apply()
            done(it)
        }
        // The nanoTime suffix gives every request its own registry key, so requests running at the
        // same time do not collide.
        launcher = activity.activityResultRegistry.register(
            "acn_permission_${System.nanoTime()}",
            ActivityResultContracts.RequestPermission(),
            mark,
        )
        launcher.launch(permission)
    }

    private fun openAppSettings(activity: Activity?) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null),
        )
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK.
        if (activity != null) activity.startActivity(intent) else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        /**
         * These strings are the values every promise here resolves with.
         */
        const val BLOCKED = "blocked"
        const val DENIED = "denied"
        const val GRANTED = "granted"
    }
}
