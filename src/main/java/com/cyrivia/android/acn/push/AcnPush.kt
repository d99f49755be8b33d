/*
 * Sets up this app's push notifications: it creates the notification channels, tracks the
 * activities that are still alive, and starts the push library once a user is logged in. It then
 * registers this device's registration ID with the server. Login changes and the registration-ID
 * callback both lead to start() or bind(), and a key made of the token and the registration ID
 * stops the same binding from being posted twice. A tap on a notification opens MainActivity with
 * a deep link, sent from the top live activity when there is one.
 */
package com.cyrivia.android.acn.push

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import cn.jiguang.api.utils.JCollectionAuth
import com.eldaza.chezhubang.push.Push
import com.eldaza.chezhubang.push.bean.PushBean
import com.eldaza.chezhubang.push.observer.PushObserverAdapter
import com.cyrivia.android.acn.MainActivity
import com.cyrivia.taro.nlmodules.http.AcnHttp
import com.cyrivia.taro.nlmodules.user.AcnUser
import java.lang.ref.WeakReference

object AcnPush {
    private const val TAG = "AcnPush"
    private const val CHANNEL_GROUP_ID = "user_service"
    private const val CHANNEL_GROUP_NAME = "账户与业务通知"
    const val CHANNEL_FINANCE = "finance"
    const val CHANNEL_ACCOUNT = "account"
    const val MESSAGE_TAB = "newlinkacn://tabs/message"

    private val main = Handler(Looper.getMainLooper())
    /**
     * Weak references, so that tracking an activity never keeps it alive after it is destroyed.
     */
    private val activities = ArrayList<WeakReference<Activity>>()

    private lateinit var app: Application
    /**
     * started becomes true only after Push.init succeeds. bound holds the last key the server
     * accepted, and binding holds the key whose request is still in flight.
     */
    private var started = false
    private var bound: String? = null
    private var binding: String? = null

    /** 注册推送回调与登录监听 */
    fun init(app: Application) {
        // app must be assigned before start(), because both start() and bind() read it.
        this.app = app
        createChannels(app)
        app.registerActivityLifecycleCallbacks(tracker)
        Push.register(observer)
        // 已登录或登录态 token 变化时才初始化推送并绑定
        if (AcnUser.isLogin) start()
        // token is captured so the listener reacts only to real changes. Logging out stores null
        // without unbinding. A new token calls start(), which skips init when it has already run
        // and goes straight to bind().
        var token = AcnUser.current?.token
        AcnUser.addListener { info ->
            val next = info?.token
            if (next == token) return@addListener
            token = next
            if (next != null) start()
        }
    }

    private val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            activities.add(WeakReference(activity))
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Also drops any references whose activities have already been collected.
            activities.removeAll { it.get() == null || it.get() === activity }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    }

    /** 创建通知分组与渠道（Android O 及以上） */
    private fun createChannels(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        try {
            // If the service is null, nothing is created. Any exception is logged rather than
            // rethrown, so init still goes on.
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            manager.createNotificationChannelGroup(
                NotificationChannelGroup(CHANNEL_GROUP_ID, CHANNEL_GROUP_NAME)
            )
            createChannel(manager, CHANNEL_FINANCE, "财务变更")
            createChannel(manager, CHANNEL_ACCOUNT, "账号动态")
        } catch (e: Exception) {
            Log.e(TAG, "create channels failed", e)
        }
    }

    private fun createChannel(manager: NotificationManager, id: String, name: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
        channel.group = CHANNEL_GROUP_ID
        channel.enableLights(true)
        channel.enableVibration(true)
        manager.createNotificationChannel(channel)
    }

    /** 首次调用时初始化推送，随后尝试绑定 */
    internal fun start() {
        // If any step throws, started stays false and the return skips bind(), so the next start()
        // call tries init again.
        if (!started) {
            runCatching {
                JCollectionAuth.setAuth(app, true)
                Push.setDebugMode(false)
                Push.init(app)
                started = true
                Log.i(TAG, "init manufacturer=${Push.getManufacturer(app)}")
            }.onFailure {
                Log.e(TAG, "init failed", it)
                return
            }
        }
        bind()
    }

    /** rid 与 token 都齐后绑定，组合变化时重绑 */
    private fun bind() {
        if (!started) return
        val token = AcnUser.current?.token ?: return
        val regId = Push.getRegistrationId(app).orEmpty()
        if (regId.isEmpty()) return
        // For example, token "t1" and regId "r9" give "t1|r9". A new login token changes the key,
        // so the device is bound again.
        val key = "$token|$regId"
        if (key == bound || key == binding) return
        binding = key
        AcnHttp.post("push/bindPush", mapOf("registrationId" to regId, "appType" to "ANDROID")) {
            // binding is cleared only when it still holds this key, so a newer in-flight key is
            // left alone. A failure leaves bound unchanged, so a later trigger tries again.
            if (binding == key) binding = null
            if (it.ok) bound = key
            Log.i(TAG, "bindPush code=${it.code}")
        }
    }

    private val observer = object : PushObserverAdapter() {
        override fun onRegistrationIdReceived(context: Context, regId: String?) {
            Log.i(TAG, "registrationId=$regId")
            // Hands bind() to the main looper instead of running it on the callback's thread.
            main.post { bind() }
        }

        override fun onManufacturerTokenReceived(context: Context, token: String?, manufacturer: String?) {
            Log.i(TAG, "manufacturer token: $manufacturer has_token=${!token.isNullOrEmpty()}")
        }

        override fun onNotificationClick(context: Context, bean: PushBean?) {
            // Falls back to the message tab when the extras have no usable link.
            val url = pushUrl(bean?.extras) ?: MESSAGE_TAB
            Log.i(TAG, "click msg_id=${bean?.getMsgId()} url=$url")
            open(context, url)
        }
    }

    /** 优先用栈顶存活的 Activity 发起，否则用传入的 context */
    private fun open(context: Context, url: String) {
        // NEW_TASK is added because starter may be a context that is not an activity.
        val starter: Context = top() ?: context
        val intent = Intent(starter, MainActivity::class.java)
            .setData(Uri.parse(url))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            starter.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, "open failed: $url", e)
        }
    }

    /**
     * Searches from the most recently created activity, skipping cleared references and activities
     * that are finishing.
     */
    private fun top(): Activity? = activities.asReversed()
        .mapNotNull { it.get() }
        .firstOrNull { !it.isFinishing }
}
