package com.cyrivia.taro.nlmodal

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import com.cyrivia.taro.nlmodules.ModulePackages
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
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
    @Test
    fun visiblePropShowsAndHidesModalWindow() {
        val react = ReactApplicationContext(RuntimeEnvironment.getApplication())
        @Suppress("UNCHECKED_CAST")
        val manager = ModulePackages.create().flatMap { it.createViewManagers(react) }
            .single { it.name == "NLModal" } as ViewManager<NLModalHost, *>
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = FrameLayout(activity).also(activity::setContentView)
        val host = manager.createView(1, ThemedReactContext(react, activity), null, null, JSResponderHandler())
        page.addView(host)

        manager.updateProperties(host, ReactStylesDiffMap(JavaOnlyMap.of("visible", true, "animationType", "none")))
        shadowOf(Looper.getMainLooper()).idle()
        val window = ShadowDialog.getLatestDialog()
        assertTrue(window is NLModalWindow && window.isShowing)

        manager.updateProperties(host, ReactStylesDiffMap(JavaOnlyMap.of("visible", false)))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(window.isShowing)
    }
}
