package com.cyrivia.taro.nlmodules.http

import android.app.Application
import com.cyrivia.android.acn.host.JsModules
import com.cyrivia.android.acn.host.TestPromise
import com.cyrivia.taro.nlmodules.user.AcnUser
import com.cyrivia.taro.nlmodules.user.AcnUserInfo
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpModuleTest {
    @Test
    fun getConfigGivesEnvironmentAndSignedInToken() {
        val app = RuntimeEnvironment.getApplication()
        AcnUser.init(app) {}
        AcnUser.save(AcnUserInfo(token = "tok-1", mobile = "13800000000"))
        val http = JsModules.get<NativeHttpSpec>(ReactApplicationContext(app), "Http")

        val config = TestPromise().also { http.getConfig(it) }.await().value as ReadableMap

        val prod = AcnEnvs.ALL.first { it.id == "prod" }
        assertEquals("prod", config.getString("env"))
        assertEquals(prod.baseUrl, config.getString("baseUrl"))
        assertEquals(prod.appKey, config.getString("appKey"))
        assertEquals(prod.appSecret, config.getString("appSecret"))
        assertEquals("tok-1", config.getString("token"))
    }
}
