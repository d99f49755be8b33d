package com.cyrivia.taro.nlmodules.user

import android.app.Application
import android.content.Context
import android.os.Looper
import com.cyrivia.android.acn.host.JsEventsContext
import com.cyrivia.android.acn.host.JsModules
import com.cyrivia.android.acn.host.TestPromise
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultRootUriHandler
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val js = JsEventsContext(app)
    private val prefs = app.getSharedPreferences("nl_modules_user", Context.MODE_PRIVATE)
    private val user: NativeUserSpec

    init {
        // MainApplication 的接线：用户态与路由
        AcnUser.init(app) {}
        Router.init(DefaultRootUriHandler(app, "newlinkacn", null))
        user = JsModules.get(js, "User")
    }

    private fun call(block: (TestPromise) -> Unit) = TestPromise().also(block).await()

    @Test
    fun setUserStoresAndEmitsUntilLogout() {
        val info = JavaOnlyMap.of("token", "t1", "mobile", "13800000000", "identities", JavaOnlyArray.of(1, 2))
        call { user.setUser(info, it) }

        assertEquals("t1", user.currentUser()!!.getString("token"))
        val got = call { user.getUser(it) }.value as ReadableMap
        assertEquals(listOf(1, 2), got.getArray("identities")!!.toArrayList().map { (it as Number).toInt() })
        assertEquals("13800000000", JSONObject(prefs.getString("user", null)!!).getString("mobile"))

        call { user.setViewRole("agent", it) }
        assertEquals("agent", user.viewRole())

        call { user.logout(it) }
        assertNull(user.currentUser())
        assertNull(prefs.getString("user", null))
        assertNull(user.viewRole())

        assertEquals(listOf("User.onChange", "User.onViewRoleChange", "User.onViewRoleChange", "User.onChange"), js.events.map { it.key })
        val payloads = js.events.map { (it.value as ReadableMap).toHashMap() }
        assertEquals("t1", (payloads[0]["user"] as ReadableMap).getString("token"))
        assertEquals(listOf(mapOf("role" to "agent"), mapOf("role" to null), mapOf("user" to null)), payloads.drop(1))
    }

    @Test
    fun setUserRejectsEmptyToken() {
        assertEquals("INVALID_ARGS", call { user.setUser(JavaOnlyMap.of("token", "", "mobile", "1"), it) }.code)
        assertNull(user.currentUser())
        assertNull(prefs.getString("user", null))
    }

    @Test
    fun openLoginPageStartsLoginRoute() {
        // Robolectric 的开机时钟从 0 起，先过掉 2 秒节流
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        call { user.openLoginPage(it) }
        assertEquals(AcnUser.LOGIN_URL, shadowOf(app).nextStartedActivity.dataString)
    }
}
