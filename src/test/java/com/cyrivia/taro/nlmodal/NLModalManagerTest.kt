package com.cyrivia.taro.nlmodal

import android.app.Activity
import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cyrivia.android.acn.host.JsEventsContext
import com.cyrivia.taro.nlmodules.ModulePackages
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class NLModalManagerTest {
    private val js = JsEventsContext(RuntimeEnvironment.getApplication())
    @Suppress("UNCHECKED_CAST")
    private val manager = ModulePackages.create().flatMap { it.createViewManagers(js) }
        .single { it.name == "NLModal" } as ViewManager<NLModalHost, *>
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val host = manager.createView(1, ThemedReactContext(js, activity), null, null, JSResponderHandler())
        .also { FrameLayout(activity).apply(activity::setContentView).addView(it) }

    @Test
    fun visiblePropShowsAndHidesModalWindow() {
        manager.updateProperties(host, ReactStylesDiffMap(JavaOnlyMap.of("visible", true, "animationType", "none")))
        shadowOf(Looper.getMainLooper()).idle()
        val window = ShadowDialog.getLatestDialog()
        assertTrue(window is NLModalWindow && window.isShowing)

        manager.updateProperties(host, ReactStylesDiffMap(JavaOnlyMap.of("visible", false)))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(window.isShowing)
    }

    @Test
    fun slideWithBackdropThenShowBackAndDismissEvents() {
        val black50 = 0x80000000
        manager.updateProperties(host, ReactStylesDiffMap(JavaOnlyMap.of("visible", true, "animationType", "slide", "backdropColor", black50.toDouble())))
        shadowOf(Looper.getMainLooper()).idle() // 连同进场动画
        val window = ShadowDialog.getLatestDialog() as NLModalWindow
        // 窗口里：遮罩在下，内容在上
        val root = window.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val (backdrop, content) = root.getChildAt(0) to root.getChildAt(1)
        assertEquals(black50.toInt(), (backdrop.background as ColorDrawable).color)
        assertEquals(0f, content.translationY, 0f)

        @Suppress("DEPRECATION")
        window.onBackPressed()
        assertTrue(window.isShowing)

        manager.updateProperties(host, ReactStylesDiffMap(JavaOnlyMap.of("visible", false)))
        shadowOf(Looper.getMainLooper()).idle()
        // 滑出：内容落到一屏高之下，窗口关掉
        assertEquals(root.height.toFloat(), content.translationY, 0f)
        assertFalse(window.isShowing)
        assertEquals(listOf("topNLShow", "topNLRequestClose", "topNLDismiss"), js.events.map { it.key })
    }
}
