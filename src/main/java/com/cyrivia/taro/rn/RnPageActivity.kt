/*
 * Shows one React Native page per Activity. The route is taken from the intent data after "://rn",
 * and a per-instance token is registered with NLNavigationHost. Because mounting may be posted a
 * frame later so RnHost can initialize, the resumed and started flags record lifecycle steps that
 * already happened, and mount replays them onto RnHost and the new view. Later lifecycle callbacks
 * forward straight to RnHost and, once mounted, to rnView.
 */
package com.cyrivia.taro.rn

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.cyrivia.taro.nlmodules.user.AcnUser
import com.cyrivia.taro.nlnavigation.NLNavigationHost

/**
 * 一个 RN 页 = 一个 Activity；path 从 intent 的 URI 取。
 *
 * [rnView] 非空 = 已挂载。
 */
class RnPageActivity : AppCompatActivity() {

    private companion object {
        /** path 以此前缀开头的视为登录页。 */
        const val LOGIN_PREFIX = "/login/"
        const val LOGIN_PATH = "/login/index"
        // token 自增序号，防同一毫秒内生成重复 token
        var seq = 0
    }

    /**
     * Each instance takes the current millis plus the next seq value, e.g. two pages created in
     * one millisecond end in -0 and -1.
     */
    private val token = "page-${System.currentTimeMillis()}-${seq++}"
    private var rnView: RnView? = null
    private var resumed = false
    private var started = false
    private var loginPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdge()
        NLNavigationHost.registerPage(this, token)
        // 登录页：返回键把整个任务移到后台
        val path = path()
        if (path.startsWith(LOGIN_PREFIX)) {
            loginPage = true
            AcnUser.loginPages++
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    moveTaskToBack(true)
                }
            })
        }
        // 未 init 时延后一帧再挂载
        if (RnHost.initialized) mount() else window.decorView.post { mount() }
    }

    private fun mount() {
        // The posted mount can run after the activity has already been destroyed, and then nothing
        // is attached.
        if (isDestroyed) return
        RnHost.ensureInit(this)
        if (resumed) RnHost.onResume(this) // 已 resume：补发一次 onResume
        val path = path()
        // Example: /order/detail?id=1 drops the slash, cuts at '?' to order/detail and at '/' to
        // order.
        val comp = path.drop(1).substringBefore('?').substringBefore('/') // 取 path 第一段为组件名
        rnView = RnView(this, comp, path, token).also { setContentView(it) }
        // Replays visibility when onStart ran before the delayed mount.
        if (started) rnView?.setPageVisible(true)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        RnHost.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        started = true
        // rnView is still null before mount, so mount replays this call through the started flag.
        rnView?.setPageVisible(true)
    }

    override fun onStop() {
        started = false
        rnView?.setPageVisible(false)
        super.onStop()
    }

    override fun onPause() {
        resumed = false
        RnHost.onPause(this)
        super.onPause()
    }

    // 登录路由 newlinkacn://user/login 打开 RN 登录页
    private fun path() =
        if (intent.dataString == AcnUser.LOGIN_URL) LOGIN_PATH else (intent.dataString ?: "").substringAfter("://rn")

    override fun onDestroy() {
        if (loginPage) AcnUser.loginPages--
        rnView?.destroy() // 未挂载时 rnView 为 null，自然跳过
        RnHost.onDestroy(this)
        super.onDestroy()
    }
}
