/*
 * System services for JS. Device info and window insets are read from the current activity; insets
 * are in dp, as JS lays out. The first getWindowInsets also starts watching that activity's window:
 * after each layout the insets are read again and, when they changed, sent as
 * NLSystem.onWindowInsetsChange. The status bar style sets the icon colour of the current
 * activity's status bar. Storage is a string key/value store in SharedPreferences, kept across
 * restarts. Clipboard and the dialer are reached through the application context.
 */
package com.cyrivia.taro.nlsystem

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableMap

class NLSystemModule(context: ReactApplicationContext) : NLSystemSpec(context) {

    /**
     * The decor view being watched for inset changes, and the last insets sent or returned for it:
     * statusBarHeight, top, bottom, left, right.
     */
    private var watched: View? = null
    private var last: List<Double>? = null
    private val onLayout = ViewTreeObserver.OnGlobalLayoutListener {
        val insets = watched?.let(::insetsOf) ?: return@OnGlobalLayoutListener
        if (insets == last) return@OnGlobalLayoutListener
        last = insets
        emitWindowInsetsChange(insets[0], insets[1], insets[2], insets[3], insets[4])
    }

    override fun getDeviceInfo(promise: Promise) {
        val metrics = context.resources.displayMetrics
        val m = Arguments.createMap()
        m.putString("brand", Build.BRAND)
        m.putString("model", Build.MODEL)
        m.putString("system", "Android")
        m.putString("systemVersion", Build.VERSION.RELEASE)
        m.putString("appVersion", context.packageManager.getPackageInfo(context.packageName, 0).versionName)
        m.putDouble("pixelRatio", metrics.density.toDouble())
        m.putDouble("screenWidth", (metrics.widthPixels / metrics.density).toDouble())
        m.putDouble("screenHeight", (metrics.heightPixels / metrics.density).toDouble())
        promise.resolve(m)
    }

    override fun getWindowInsets(promise: Promise) {
        UiThreadUtil.runOnUiThread {
            val decor = context.currentActivity?.window?.decorView
            watch(decor)
            // 还没有窗口（无 activity 或未 attach）时全为 0
            val insets = decor?.let(::insetsOf) ?: List(5) { 0.0 }
            last = insets
            promise.resolve(toMap(insets))
        }
    }

    override fun setStatusBarStyle(style: String, promise: Promise) {
        // light-content：白色图标；dark-content：黑色图标
        val light = when (style) {
            "light-content" -> false
            "dark-content" -> true
            else -> throw SpecError("INVALID_ARGS", "没有这个状态栏样式:$style")
        }
        UiThreadUtil.runOnUiThread {
            val window = context.currentActivity?.window
            if (window == null) {
                promise.reject("NO_ACTIVITY", "当前没有页面")
            } else {
                WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
                promise.resolve(null)
            }
        }
    }

    override fun getStorage(key: String, promise: Promise) {
        promise.resolve(prefs().getString(key, null))
    }

    override fun setStorage(key: String, data: String, promise: Promise) {
        prefs().edit().putString(key, data).apply()
        promise.resolve(null)
    }

    override fun removeStorage(key: String, promise: Promise) {
        prefs().edit().remove(key).apply()
        promise.resolve(null)
    }

    override fun clearStorage(promise: Promise) {
        prefs().edit().clear().apply()
        promise.resolve(null)
    }

    override fun getStorageKeys(promise: Promise) {
        val keys = Arguments.createArray()
        prefs().all.keys.forEach(keys::pushString)
        promise.resolve(keys)
    }

    // ClipboardManager 在主线程取用
    override fun getClipboardText(promise: Promise) {
        UiThreadUtil.runOnUiThread {
            val clip = clipboard().primaryClip
            // An empty clipboard reads as "".
            val text = if (clip == null || clip.itemCount == 0) "" else clip.getItemAt(0).coerceToText(context).toString()
            promise.resolve(text)
        }
    }

    override fun setClipboardText(text: String, promise: Promise) {
        UiThreadUtil.runOnUiThread {
            clipboard().setPrimaryClip(ClipData.newPlainText("text", text))
            promise.resolve(null)
        }
    }

    // 打开拨号盘并填好号码，由用户确认拨出（无需 CALL_PHONE 权限）
    override fun makePhoneCall(phoneNumber: String, promise: Promise) {
        if (phoneNumber.isBlank()) throw SpecError("INVALID_ARGS", "电话号码是空的")
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK.
        val activity = context.currentActivity
        if (activity != null) activity.startActivity(intent) else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        promise.resolve(null)
    }

    override fun invalidate() {
        UiThreadUtil.runOnUiThread { watch(null) }
    }

    // Moves the layout listener to decor; the same view is left as it is.
    private fun watch(decor: View?) {
        if (decor === watched) return
        watched?.viewTreeObserver?.removeOnGlobalLayoutListener(onLayout)
        watched = decor
        decor?.viewTreeObserver?.addOnGlobalLayoutListener(onLayout)
    }

    // 系统栏 + 刘海，单位 dp；未 attach 到窗口时为 null
    private fun insetsOf(view: View): List<Double>? {
        val insets = ViewCompat.getRootWindowInsets(view) ?: return null
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        val density = view.resources.displayMetrics.density.toDouble()
        return listOf(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, bars.top, bars.bottom, bars.left, bars.right)
            .map { it / density }
    }

    private fun toMap(insets: List<Double>): WritableMap {
        val m = Arguments.createMap()
        m.putDouble("statusBarHeight", insets[0])
        m.putDouble("top", insets[1])
        m.putDouble("bottom", insets[2])
        m.putDouble("left", insets[3])
        m.putDouble("right", insets[4])
        return m
    }

    private fun prefs(): SharedPreferences = context.getSharedPreferences("nl_system_storage", Context.MODE_PRIVATE)

    private fun clipboard() = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
