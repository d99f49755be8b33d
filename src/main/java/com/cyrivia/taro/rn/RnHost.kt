/*
 * Initializes the React Native runtime through CzbRn once per process, against either a Metro dev
 * server or published bundles fetched by PublishConfigLoader and PublishDownloader. prewarm and
 * ensureInit both ask source for the mode and hand it to init. init sets initialized and metro,
 * loads native libraries, builds the package list and configures the CzbRn builder for that mode.
 * packages must be assigned before the first init, because init invokes it. After init, the
 * lifecycle forwarders and emitVisible reach the instance manager through CzbRn on every call.
 */
package com.cyrivia.taro.rn

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import com.eldaza.chezhubang.android.base.rn.CzbRn
import com.eldaza.chezhubang.android.base.rn.bridge.CzbMainReactPackage
import com.eldaza.chezhubang.android.base.rn.common.WorkFileManager
import com.eldaza.chezhubang.android.base.rn.config.InitConfig
import com.eldaza.chezhubang.android.base.rn.widgets.CzbRnWidgetsPackages
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.soloader.SoLoader
import com.horcrux.svg.SvgPackage
import com.rnlineargradient.LinearGradientPackage
import com.swmansion.gesturehandler.RNGestureHandlerPackage
import com.swmansion.reanimated.ReanimatedPackage
import java.io.File

/**
 * 全局 RN host：进程内只 init 一次（由 [source] 决定 Metro / 发布）。
 *
 * 未指定 [source] 时按 [release] 自动选：release → [RnSource.Publish]（真实配置），debug →
 * [RnSource.Metro]。
 */
object RnHost {

    /** debug 走 Metro，release 走发布端。 */
    val release: Boolean = !BuildConfig.DEBUG

    /** Metro 默认值。 */
    private const val DEFAULT_METRO = "localhost:8081"

    /** 各 host 的自定义原生包（由 app 注入）。 */
    lateinit var packages: () -> List<ReactPackage>

    /** 在线静态包源：未指定即按 [release] 自动选。 */
    var source: (Context) -> RnSource = { ctx ->
        if (release) RnSource.Publish(PublishConfig.load(ctx)) else RnSource.Metro()
    }

    /** 是否已 init（决定页面立即挂载还是延后一帧再 ensureInit）。 */
    var initialized: Boolean = false
        /**
         * Only init changes this, and only from false to true; the lifecycle forwarders below skip
         * the manager entirely while it is false.
         */
        private set

    /** true = Metro 模式；false = 发布模式。 */
    var metro: Boolean = !release
        private set

    /**
     * Not cached: every read asks CzbRn for its default instance, so it is only meaningful after
     * CzbRn.init has run.
     */
    val instanceManager: ReactInstanceManager get() = CzbRn.defaultInstance().reactInstanceManager

    /** assets/czbbundle 下有 platform.* 即视为有内置包。 */
    fun hasBuiltinBundles(context: Context): Boolean =
        context.assets.list("czbbundle")?.any { it.startsWith("platform.") } == true

    /**
     * Removes the whole work directory returned by WorkFileManager, together with everything
     * beneath it.
     */
    fun clearDownloads(context: Context) {
        File(WorkFileManager.getWorkPath(context.applicationContext)).deleteRecursively()
    }

    /** 冷启动预热。仅 Publish 时提前 init，Metro 的 init 推迟到首次挂载；已 init 时不做任何事。 */
    fun prewarm(context: Context) {
        if (initialized) return
        // A Metro source returns here without init, so the host is decided on the first mount,
        // where ensureInit may receive an explicit metroHost.
        val s = source(context.applicationContext)
        if (s is RnSource.Publish) init(context, s)
    }

    /**
     * [metroHost]：Metro 时优先于持久化的 host，Publish 忽略。
     */
    fun ensureInit(context: Context, metroHost: String? = null) {
        if (initialized) return
        val s = source(context.applicationContext)
        // With a non-null metroHost and a Metro source, init gets a new Metro carrying that host;
        // a Publish source is passed through unchanged and the argument is ignored.
        init(context, if (s is RnSource.Metro && metroHost != null) RnSource.Metro(metroHost) else s)
    }

    private fun init(context: Context, source: RnSource) {
        // Set before any other work, so later prewarm or ensureInit calls return immediately even
        // if the steps below throw.
        initialized = true
        metro = source is RnSource.Metro
        val app = context.applicationContext
        SoLoader.init(app, false)

        // The built-in packages come first and the app's packages() are appended; calling the
        // unassigned lateinit property throws UninitializedPropertyAccessException.
        val builder = InitConfig.Builder(app).setReactPackages(
            listOf<ReactPackage>(
                CzbMainReactPackage(),
                CzbRnWidgetsPackages(),
                LinearGradientPackage(),
                SvgPackage(),
                RNGestureHandlerPackage(),
                // manager 始终经 CzbRn 惰性取
                object : ReanimatedPackage() {
                    // Reanimated is handed the manager through RnHost.instanceManager, resolved
                    // only when it asks, which is after CzbRn.init.
                    override fun getReactInstanceManager(reactContext: ReactApplicationContext) =
                        RnHost.instanceManager
                }
            ) + packages()
        )

        if (source is RnSource.Publish) {
            // The same versionName feeds both the platform version and the config loader, so the
            // two always agree.
            val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
            builder.setLoggerEnable(!release)
                .setDevSupport(false)
                .setPlatformVersion(version)
                .setBundleUpdateConfigLoader(PublishConfigLoader(source.config, version))
                .setBundleDownloader(PublishDownloader())
        } else if (source is RnSource.Metro) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(app)
            // Precedence: the explicit source.host, then the stored debug_http_host, then
            // localhost:8081.
            val host = source.host ?: prefs.getString("debug_http_host", null) ?: DEFAULT_METRO
            // 显式持久化 debug_http_host
            prefs.edit().putString("debug_http_host", host).commit()
            // Metro mode swaps in loaders that never reach a remote, so bundles come only from the
            // dev server.
            builder.setLoggerEnable(true).setDevSupport(true)
                .setBundleUpdateConfigLoader(NoRemoteConfigLoader()).setBundleDownloader(NoRemoteDownloader())
        }

        CzbRn.init(builder.build())
        // Only the published mode fetches remote configuration ahead of time; Metro skips it.
        if (source is RnSource.Publish) CzbRn.preloadConfig() // 预拉远端配置
    }

    /**
     * These are the root props of a page: token ties it to its Activity, and url carries the route
     * taken from the intent.
     */
    fun initialProps(token: String, url: String) = Bundle().apply {
        putString("token", token)
        putString("url", url)
    }

    /** 向 RN 侧广播页可见性事件。 */
    fun emitVisible(token: String, visible: Boolean) {
        // Events sent before a React context exists, or while it has no active instance, are
        // dropped silently.
        val ctx = instanceManager.currentReactContext ?: return
        if (!ctx.hasActiveReactInstance()) return
        val payload = Arguments.createMap().apply { putString("token", token) }
        ctx.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(if (visible) "componentDidAppear" else "componentDidDisappear", payload)
    }

    fun onResume(activity: Activity) {
        // The lambda is React Native's default back handler, called when JS does not consume the
        // back press, and it finishes the activity.
        if (initialized) instanceManager.onHostResume(activity) { activity.finish() }
    }

    fun onPause(activity: Activity) {
        if (initialized) instanceManager.onHostPause(activity)
    }

    fun onDestroy(activity: Activity) {
        if (initialized) instanceManager.onHostDestroy(activity)
    }
}
