/*
 * Sets up app-wide services at process start. Leftover cleanup, splash refresh and RnHost prewarm
 * run only in the main process, while HTTP, routing, user, push, navigation and RN package setup
 * run in every process. Leftover cleanup comes first, and RnHost.prewarm is called last, after
 * packages are registered.
 */
package com.cyrivia.android.acn

import android.app.Application
import android.content.Intent
import android.os.Build
import com.cyrivia.android.acn.push.AcnPush
import com.cyrivia.android.acn.splash.Splash
import com.cyrivia.taro.nlmodules.ModulePackages
import com.cyrivia.taro.nlmodules.http.AcnHttp
import com.cyrivia.taro.nlmodules.user.AcnUser
import com.cyrivia.taro.nlnavigation.NLNavigationHost
import com.cyrivia.taro.rn.RnHost
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultRootUriHandler
import com.sankuai.waimai.router.common.NotFoundHandler
import java.io.File

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // 主进程中一次性清理快点 RN 残留，在 RN host 初始化之前进行
        if (isMainProcess()) KuaidianLeftovers.clearOnce(this)
        // 初始化网络层，环境由 DebugTools 提供
        AcnHttp.init(DebugTools.env(this))
        // 主进程刷新启动页配置
        if (isMainProcess()) Splash.refreshConfig(this)
        // The root handler takes the app scheme. NotFoundHandler is added as a child at priority
        // -99 before Router.init, so it is in place for the first startUri call.
        val handler = DefaultRootUriHandler(this, SCHEME, null)
        handler.addChildHandler(NotFoundHandler.INSTANCE, -99)
        Router.init(handler)

        // 回到首页并清空任务栈
        AcnUser.init(this) { activity ->
            activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
        // 用户信息变为空（退出登录）时打开登录页
        AcnUser.addListener { info -> if (info == null) openLogin(this) }

        AcnPush.init(this)
        // 把 RN 侧的页面路径映射成原生路由 URI
        NLNavigationHost.init(this) { l -> l.startsWith("/tabs/")
                .let { if (it) "newlinkacn:/$l" else l.startsWith("/login/index")
                .let { if (it) "newlinkacn://user/login" else "newlinkacn://rn$l" } }
        }

        // 注册 RN 模块包
        RnHost.packages = { ModulePackages.create() }

        DebugTools.init(this)

        // 主进程预热 RN host
        if (isMainProcess()) RnHost.prewarm(this)
    }

    // 判断当前是否主进程；取不到进程名时按主进程处理
    private fun isMainProcess(): Boolean {
        // Before API 28, the name is read from /proc/self/cmdline with trailing NULs trimmed. A
        // secondary process such as "pkg:push" differs from packageName, so it returns false.
        val processName = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName()
            else runCatching { File("/proc/self/cmdline").readText().trim('\u0000', ' ', '\n') }.getOrNull()
        return processName == null || processName == packageName
    }
}
