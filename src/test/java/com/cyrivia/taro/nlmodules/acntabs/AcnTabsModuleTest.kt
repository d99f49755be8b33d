package com.cyrivia.taro.nlmodules.acntabs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrivia.android.acn.MainActivity
import com.cyrivia.android.acn.Start
import com.cyrivia.android.acn.host.JsModules
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class AcnTabsModuleTest {
    companion object {
        @BeforeClass @JvmStatic
        fun servers() { Start.localServers(Files.createTempDirectory("bundles").toFile(), "t1") }
    }

    @Test
    fun setTabBadgeShowsDotPillOrNothingOnThatTab() {
        val home = Start.launch("--user=t1").shown as MainActivity
        val tabs = JsModules.get<NativeAcnTabsSpec>(ReactApplicationContext(RuntimeEnvironment.getApplication()), "AcnTabs")
        // 底栏：每个 tab 的图标框里第二个子 view 是角标
        val bar = (home.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup
        val badges = (0 until bar.childCount).map { ((bar.getChildAt(it) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1) as TextView }
        fun shown() = badges.map { if (it.visibility == View.VISIBLE) it.text.toString() else null }
        fun badge(key: String, value: String?) {
            tabs.setTabBadge(key, value)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val density = home.resources.displayMetrics.density

        badge("message", "")
        assertEquals(listOf(null, null, null, "", null), shown())
        assertEquals((8 * density + 0.5f).toInt(), badges[3].layoutParams.width)

        badge("mine", "99+")
        assertEquals(listOf(null, null, null, "", "99+"), shown())
        assertEquals((16 * density + 0.5f).toInt(), badges[4].layoutParams.height)

        badge("message", null)
        badge("nope", "1")
        assertEquals(listOf(null, null, null, null, "99+"), shown())
    }
}
