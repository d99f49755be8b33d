package com.cyrivia.taro.nlmodules.acnpermissions

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.cyrivia.android.acn.host.JsModules
import com.cyrivia.android.acn.host.TestPromise
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AcnPermissionsModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val react = ReactApplicationContext(app)
    private val permissions = JsModules.get<NativeAcnPermissionsSpec>(react, "AcnPermissions")
    private val page = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also { react.onHostResume(it) }

    private fun call(block: (TestPromise) -> Unit) = TestPromise().also(block).await()

    private fun pending(block: (TestPromise) -> Unit) = TestPromise().also(block).also { shadowOf(Looper.getMainLooper()).idle() }

    private fun find(v: View, text: String): View? =
        if (v is TextView && v.text == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    private fun assertSettingsOpened() {
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:${app.packageName}", intent.dataString)
    }

    // 系统框里拒绝；rationale 为系统此后是否还给说明（false 即“不再询问”）
    private fun deny(rationale: Boolean) {
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, rationale)
        val asked = shadowOf(page).lastRequestedPermission
        @Suppress("DEPRECATION")
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
    }

    @Test
    fun checkRequestAndOpenSettingsAnswerGrantedDeniedBlocked() {
        // API 35 存相册无需权限；通知以总开关为准
        assertEquals("granted", call { permissions.check("album", it) }.value)
        assertEquals("granted", call { permissions.request("album", true, it) }.value)
        assertEquals("granted", call { permissions.check("notification", it) }.value)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertEquals("denied", call { permissions.check("notification", it) }.value)

        // 第一次申请：说明卡片压在系统框上；拒绝后关掉说明，系统此后给说明 → denied
        val first = pending { permissions.request("notification", true, it) }
        val reason: Dialog = ShadowDialog.getLatestDialog()
        assertNotNull(find(reason.window!!.decorView, Kind.NOTIFICATION.reason))
        deny(rationale = true)
        assertEquals("denied", first.await().value)
        assertFalse(reason.isShowing)
        assertEquals("denied", call { permissions.check("notification", it) }.value)

        // 再次拒绝（不再询问）：带去设置引导时弹引导框，点“去设置”打开本应用的系统设置，关掉后回 blocked
        val second = pending { permissions.request("notification", true, it) }
        deny(rationale = false)
        find(ShadowDialog.getLatestDialog().window!!.decorView, SettingsDialogText.CONFIRM)!!.performClick()
        assertEquals("blocked", second.await().value)
        assertSettingsOpened()

        // 不带引导：系统框不会再弹，直接回 blocked
        assertEquals("blocked", call { permissions.request("notification", false, it) }.value)
        assertEquals("blocked", call { permissions.check("notification", it) }.value)

        assertNull(call { permissions.openSettings(it) }.value)
        assertSettingsOpened()
    }

    @Test
    fun unknownPermissionIsRejected() {
        assertEquals("INVALID_ARGS", call { permissions.check("camera", it) }.code)
        assertEquals("INVALID_ARGS", call { permissions.request("camera", true, it) }.code)
    }
}
