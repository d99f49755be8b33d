/*
 * Holds the signed-in user and the selected view role. The user is persisted as JSON in private
 * SharedPreferences, and its token is mirrored into AcnHttp. init must run first, because it sets
 * app, which prefs and the auth-failure handler rely on; before that, the lateinit access throws.
 * save, logout and setViewRole update the state and then call the registered listeners
 * synchronously on the calling thread. openLoginPage throttles launches of the login route, and
 * loggedIn links a finished login back to the callback passed to init.
 */
package com.cyrivia.taro.nlmodules.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.cyrivia.taro.nlmodules.http.AcnHttp
import com.sankuai.waimai.router.common.DefaultUriRequest
import java.util.concurrent.CopyOnWriteArrayList

object AcnUser {

    // 登录页路由
    const val LOGIN_URL = "newlinkacn://user/login"
    private const val PREFS = "nl_modules_user"
    private const val KEY = "user"

    /**
     * Copy-on-write lists let a listener unregister itself through the returned function while a
     * notify loop is still iterating over its snapshot.
     */
    private val listeners = CopyOnWriteArrayList<(AcnUserInfo?) -> Unit>()
    private val roleListeners = CopyOnWriteArrayList<(String?) -> Unit>()
    // 当前打开的登录页数量，>0 时不再重复拉起
    internal var loginPages = 0
    // 上次拉起登录页的时间，用于 2 秒节流
    private var openingAt = 0L
    private const val OPENING_WINDOW = 2000L
    // 登录成功后的回调，由 init 注入
    private var onLogin: ((Activity) -> Unit)? = null
    private val main = Handler(Looper.getMainLooper())
    internal lateinit var app: Context

    @Volatile var current: AcnUserInfo? = null
        private set

    // 当前视角，null 表示未选择
    @Volatile var viewRole: String? = null
        private set

    val isLogin: Boolean get() = current != null

    // 注册用户态变化回调，返回取消函数
    @JvmStatic
    fun addListener(listener: (AcnUserInfo?) -> Unit): () -> Unit {
        listeners.add(listener)
        // remove drops only the first matching entry, so a listener added twice needs two calls to
        // its remover.
        return { listeners.remove(listener) }
    }

    // 恢复已保存的用户；鉴权失败时提示并退出登录
    @JvmStatic
    fun init(context: Context, onLogin: (Activity) -> Unit) {
        app = context.applicationContext
        AcnUser.onLogin = onLogin
        // The token is set from the restored user, so requests sent after init already carry it.
        current = AcnUserInfo.fromJson(prefs().getString(KEY, null))
        AcnHttp.setToken(current?.token)
        AcnHttp.onAuthFailed { _, message ->
            AcnToast.show(app, message.orEmpty())
            // logout does nothing when no user is signed in, so several failing requests clear the
            // state only once, though each one still shows its message.
            logout()
        }
    }

    @JvmStatic
    fun save(user: AcnUserInfo) {
        // require throws before any state changes, so a rejected user leaves current, the stored
        // JSON and the token untouched.
        require(user.token.isNotEmpty()) { "token 是空的" }
        // token 变化时重置视角，同 token 保持已选视角
        val tokenChanged = current?.token != user.token
        current = user
        prefs().edit().putString(KEY, user.toJson()).apply()
        AcnHttp.setToken(user.token)
        // Role listeners run before user listeners, so a user listener already sees the reset
        // role.
        if (tokenChanged) setViewRole(null)
        notifyChanged()
    }

    // 设置当前视角：同值不通知
    @JvmStatic
    fun setViewRole(role: String?) {
        if (viewRole == role) return
        viewRole = role
        for (listener in roleListeners) listener(role)
    }

    // 注册视角变化回调，返回取消函数
    @JvmStatic
    fun addRoleListener(listener: (String?) -> Unit): () -> Unit {
        roleListeners.add(listener)
        return { roleListeners.remove(listener) }
    }

    @JvmStatic
    fun logout() {
        // The early return stops repeated logouts from resetting the role and notifying the
        // listeners again.
        if (current == null) return
        current = null
        prefs().edit().remove(KEY).apply()
        AcnHttp.setToken(null)
        setViewRole(null) // 退出重置视角
        notifyChanged()
    }

    // 拉起登录页。登录页已存在（loginPages>0）或 2 秒内不重复拉起，clearOthers 除外。
    @JvmStatic
    @JvmOverloads
    fun openLoginPage(context: Context, clearOthers: Boolean = false) {
        val now = SystemClock.elapsedRealtime()
        // Example: with clearOthers false and no login page counted, a call 1500 ms after the last
        // launch is dropped and one at 2500 ms proceeds. clearOthers skips both checks but still
        // sets openingAt.
        if (!clearOthers && (loginPages > 0 || now - openingAt < OPENING_WINDOW)) return
        openingAt = now
        var flags = if (clearOthers) {
            // 清掉整个任务栈，只留登录页
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        } else 0
        // 非 Activity 上下文没有现成 task，需要 NEW_TASK
        if (context !is Activity) flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
        DefaultUriRequest(context, LOGIN_URL).setIntentFlags(flags).start()
    }

    // 登录页完成登录：保存并通知外层
    internal fun loggedIn(activity: Activity, user: AcnUserInfo) {
        // save runs first, so the callback already sees the new current user, the token and the
        // listener updates.
        save(user)
        onLogin?.invoke(activity)
    }

    internal fun runOnMain(block: () -> Unit) {
        // When already on the main thread the block runs inline, before this returns. Otherwise it
        // is posted to run later.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }

    private fun notifyChanged() {
        for (listener in listeners) listener(current)
    }

    private fun prefs(): SharedPreferences =
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
