package com.cyrivia.taro.nlsystem

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Looper
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.cyrivia.android.acn.host.JsEventsContext
import com.cyrivia.android.acn.host.JsModules
import com.cyrivia.android.acn.host.TestPromise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NLSystemModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    // 有 React 实例的 context：JS 事件记到 context.events
    private val context = JsEventsContext(app)
    private val system = JsModules.get<NativeNLSystemSpec>(context, "NLSystem")

    private fun call(block: (TestPromise) -> Unit) = TestPromise().also(block).await()

    private fun onPage(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { context.onHostResume(it) }

    @Test
    fun getDeviceInfoDescribesDevice() {
        val info = call { system.getDeviceInfo(it) }.value as ReadableMap
        assertEquals(Build.MODEL, info.getString("model"))
        assertEquals("Android", info.getString("system"))
        assertEquals(Build.VERSION.RELEASE, info.getString("systemVersion"))
    }

    // Robolectric 默认没有状态栏；它的 SystemUi 只在包内可见，经反射给默认屏加上标准状态栏（24dp）
    private fun showStatusBar() {
        val ui = Class.forName("org.robolectric.shadows.SystemUi")
        val behavior = ui.getField("STANDARD_STATUS_BAR").apply { isAccessible = true }.get(null)
        val display = ui.getMethod("systemUiForDefaultDisplay").apply { isAccessible = true }.invoke(null)
        ui.methods.single { it.name == "setStatusBarBehavior" }.apply { isAccessible = true }.invoke(display, behavior)
    }

    @Test
    fun getWindowInsetsThenReportsChanges() {
        showStatusBar()
        val page = onPage()

        val insets = call { system.getWindowInsets(it) }.value as ReadableMap
        assertEquals(24.0, insets.getDouble("statusBarHeight"), 0.0)
        assertEquals(24.0, insets.getDouble("top"), 0.0)
        assertTrue(context.events.isEmpty())

        // 隐藏状态栏 → 布局后发 onWindowInsetsChange
        WindowCompat.getInsetsController(page.window, page.window.decorView).hide(WindowInsetsCompat.Type.statusBars())
        shadowOf(Looper.getMainLooper()).idle()
        val (name, data) = context.events.single()
        assertEquals("NLSystem.onWindowInsetsChange", name)
        assertEquals(0.0, (data as ReadableMap).getDouble("top"), 0.0)
    }

    @Test
    fun setStatusBarStyleSetsIconColour() {
        val activity = onPage()
        call { system.setStatusBarStyle("dark-content", it) }
        assertTrue(WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars)
    }

    @Test
    fun setStatusBarStyleRejectsUnknownStyle() {
        assertEquals("INVALID_ARGS", call { system.setStatusBarStyle("blue", it) }.code)
    }

    @Test
    fun storageIsKeptForANewModule() {
        call { system.setStorage("a", "1", it) }
        call { system.setStorage("b", "2", it) }
        call { system.removeStorage("b", it) }

        val again = JsModules.get<NativeNLSystemSpec>(ReactApplicationContext(app), "NLSystem")
        assertEquals("1", call { again.getStorage("a", it) }.value)
        assertNull(call { again.getStorage("b", it) }.value)
        assertEquals(listOf("a"), (call { again.getStorageKeys(it) }.value as ReadableArray).toArrayList())
        call { again.clearStorage(it) }
        assertEquals(0, (call { system.getStorageKeys(it) }.value as ReadableArray).size())
    }

    @Test
    fun clipboardTextRoundTrips() {
        call { system.setClipboardText("券码 42", it) }
        assertEquals("券码 42", call { system.getClipboardText(it) }.value)
    }

    @Test
    fun makePhoneCallOpensDialer() {
        val activity = onPage()
        call { system.makePhoneCall("10086", it) }
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:10086", dial.dataString)
    }

    @Test
    fun makePhoneCallRejectsEmptyNumber() {
        assertEquals("INVALID_ARGS", call { system.makePhoneCall(" ", it) }.code)
    }
}
