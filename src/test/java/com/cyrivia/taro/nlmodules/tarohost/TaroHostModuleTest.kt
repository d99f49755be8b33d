package com.cyrivia.taro.nlmodules.tarohost

import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.cyrivia.android.acn.host.JsModules
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaroHostModuleTest {
    @Test
    fun toastShowsNewestMessageAndCancelsThePrevious() {
        val app = RuntimeEnvironment.getApplication()
        val host = JsModules.get<NativeTaroHostSpec>(ReactApplicationContext(app), "TaroHost")
        host.toast("已复制")
        host.toast("已保存")
        shadowOf(Looper.getMainLooper()).idle()

        val (first, second) = shadowOf(app).shownToasts
        assertEquals("已复制", (first.view as TextView).text.toString())
        assertEquals("已保存", (second.view as TextView).text.toString())
        assertTrue(shadowOf(first).isCancelled)
        assertFalse(shadowOf(second).isCancelled)
    }
}
