/*
 * Hosts one React Native business module inside a FrameLayout, with two modes picked once in init
 * by RnHost.metro. Normally it builds a CzbRnSurface through mount(), with a loading animation on
 * top and a tap-to-retry error text. Under Metro it installs a CzbReactView from the cache "metro"
 * folder instead, and hides the loading on display or failure, with no retry. The field surface
 * always points at the newest surface, so callbacks from an older one are ignored. The page must
 * call destroy() when done and setPageVisible() when its visibility changes.
 */
package com.cyrivia.taro.rn

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.eldaza.chezhubang.android.base.rn.CzbRn
import com.eldaza.chezhubang.android.base.rn.CzbRnSurface
import com.eldaza.chezhubang.android.base.rn.SurfaceCallback
import com.eldaza.chezhubang.android.base.rn.view.CzbReactView
import com.eldaza.chezhubang.android.base.rn.view.InstallBundleInfo
import com.eldaza.chezhubang.android.base.rn.view.ReactViewParams
import java.io.File

/**
 * RN 业务节点：常态用 CzbRnSurface 挂载业务包，带加载动画与失败重试。
 * Metro 调试时改走 CzbReactView。
 */
class RnView(
    context: Context,
    private val moduleName: String,
    private val url: String,
    private val token: String
) : FrameLayout(context) {

    // 生产 surface
    private var surface: CzbRnSurface? = null
    // 上次告知 bundle 的可见性；null = 从未告知
    private var visible: Boolean? = null

    // 加载动画，置于 RN 内容之上
    private val loading: ImageView = ImageView(context).apply {
        setImageResource(R.drawable.rn_loading)
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    // 加载失败文案，点击重试（重建 surface）
    private val error: TextView = TextView(context).apply {
        setTextColor(Color.parseColor("#999999"))
        textSize = 14f
        gravity = Gravity.CENTER
        visibility = View.GONE
        setOnClickListener { mount() }
    }

    // Metro 调试用的 CzbReactView
    private var debugView: CzbReactView? = null

    init {
        if (!RnHost.metro) {
            // Add order sets the stacking: the loading image goes under the error text, and
            // mount() later puts the surface beneath both at index 0.
            addView(loading, loadingParams())
            addView(error, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            mount()
        } else {
            val rnView = CzbReactView(context, CzbRn.defaultInstance()).also { debugView = it }
            addView(rnView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            addView(loading, loadingParams())
            // Metro mode never creates a surface, so the error text is never added and a failure
            // only hides the loading.
            rnView.install(
                moduleName,
                InstallBundleInfo.create(File(context.cacheDir, "metro"), moduleName),
                ReactViewParams.Builder()
                    .setParams(RnHost.initialProps(token, url))
                    .setOnJsBundleExceptionHandler { bundleName, errorCode, errorMsg ->
                        Log.e(TAG, "加载失败 $bundleName $errorCode $errorMsg")
                        post { loading.visibility = View.GONE }
                    }
                    .setOnReactRootViewDisplayCallback {
                        post { loading.visibility = View.GONE }
                    }
                    .build()
            )
        }
        // 加载动画在 post 后启动
        post { (loading.drawable as? AnimationDrawable)?.start() }
    }

    private val density get() = resources.displayMetrics.density

    /** 加载动画：居中 */
    private fun loadingParams() =
        LayoutParams((21.333334f * density).toInt(), (16 * density).toInt(), Gravity.CENTER)

    /** 建（或重建）一份生产 surface：显示 loading → 加载 → 内容到位后隐藏 loading */
    private fun mount() {
        // On a retry the old surface is recycled and its view removed before the new one is built;
        // on the first call both lines do nothing.
        surface?.recycle()
        surface?.let { removeView(it.view) }
        loading.visibility = View.VISIBLE
        error.visibility = View.GONE

        val s = CzbRn.defaultInstance().createSurface(context)
        surface = s
        addView(s.view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        (context as? Activity)?.let { s.onCreate(it) }
        s.mount(
            moduleName,
            RnHost.initialProps(token, url),
            object : SurfaceCallback {
                // 首屏内容到位：隐藏 loading
                override fun onFirstContent(componentName: String) {
                    post {
                        // Identity check: after a retry, a late callback from the replaced surface
                        // must not hide the new loading.
                        if (surface === s) loading.visibility = View.GONE
                    }
                }

                // 加载失败：显示失败文案（可点击重试）
                override fun onError(componentName: String, errorCode: Int, errorMsg: String?) {
                    Log.e(TAG, "加载失败 $componentName $errorCode $errorMsg")
                    post {
                        if (surface !== s) return@post
                        loading.visibility = View.GONE
                        // An unknown code falls back to the generic text; code 3 shows "加载失败(3)"
                        // followed by the retry line.
                        val reason = REASONS[errorCode] ?: "加载失败"
                        error.text = "$reason($errorCode)\n点击重试"
                        error.visibility = View.VISIBLE
                    }
                }
            },
        )
    }

    /** 可见性变化时告知 bundle；首次设为可见时不发 */
    fun setPageVisible(value: Boolean) {
        // Trace: null→true is only recorded, null→false emits false, true→true returns early,
        // true→false emits.
        if (visible == value) return
        val firstTime = visible == null
        visible = value
        if (!firstTime || !value) {
            RnHost.emitVisible(token, value)
        }
    }

    /** 页面卸载：释放 surface / debugView */
    fun destroy() {
        // Only one of debugView and surface is ever non-null, depending on the mode chosen in
        // init.
        debugView?.onDestroy()
        surface?.recycle()
    }

    companion object {
        private const val TAG = "RnView"
        // 失败分类 -> 文案（errorCode 会附在文案末尾）
        private val REASONS = mapOf(
            4 to "内置的业务包装不上",
            5 to "没有这个业务包:没内置,发布系统也没有",
            7 to "这个业务包被发布系统关掉了",
            8 to "业务包跑不起来",
            10 to "页面渲染超时",
        )
    }
}
