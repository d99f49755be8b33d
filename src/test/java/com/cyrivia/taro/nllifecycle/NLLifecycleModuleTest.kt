package com.cyrivia.taro.nllifecycle

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.cyrivia.android.acn.host.JsEventsContext
import com.cyrivia.android.acn.host.JsModules
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NLLifecycleModuleTest {
    @Test
    fun startThenReportsAppHideAndShow() {
        val js = JsEventsContext(RuntimeEnvironment.getApplication())
        val page = Robolectric.buildActivity(Activity::class.java).setup()
        js.onHostResume(page.get())
        JsModules.get<NativeNLLifecycleSpec>(js, "NLLifecycle").start()
        shadowOf(Looper.getMainLooper()).idle()

        page.pause().stop() // 切到后台
        page.start().resume() // 回到前台
        // 前台再开一页不算回到前台
        Robolectric.buildActivity(Activity::class.java).setup()

        assertEquals(listOf("NLLifecycle.onAppHide", "NLLifecycle.onAppShow"), js.events.map { it.key })
    }
}
