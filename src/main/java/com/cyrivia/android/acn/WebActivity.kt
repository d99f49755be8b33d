/*
 * Shows one web page in a screen built entirely in code: a 44dp title bar with a back button, a
 * 2dp progress bar, and a WebView filling the rest. onCreate reads the target from the launching
 * intent. It accepts either a newlinkacn link carrying url and optional title parameters or a
 * plain link, and closes at once unless the target starts with http or https. Main-frame http(s)
 * navigation stays in the page, newlinkacn links go to Router, and other schemes are dropped. Back
 * walks the WebView history before finishing.
 */
package com.cyrivia.android.acn

import android.content.pm.ApplicationInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.sankuai.waimai.router.Router

class WebActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    /**
     * When empty, the bar shows titles reported by the page; when set from the link, it never
     * changes.
     */
    private var fixedTitle: String = ""
    private lateinit var titleView: TextView
    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从 Deep Link 中尝试取目标 URL，兼容：
        // newlinkacn://...?url=<http(s) url>  或  直接传 http(s)://...
        val uriData = intent.data
        val webUrl = when {
            uriData?.scheme == "newlinkacn" -> uriData.getQueryParameter("url")
            uriData != null -> uriData.toString()
            else -> null
        }
        // Finishing here leaves webView unassigned, which is why the lifecycle overrides below
        // check isInitialized.
        if (webUrl.isNullOrEmpty() || !HTTP.containsMatchIn(webUrl)) {
            finish(); return
        }

        // 可选 title 参数，固定显示此标题；缺省时从 WebView receivedTitle 自动获取。
        if (uriData?.scheme == "newlinkacn") fixedTitle = uriData.getQueryParameter("title") ?: ""

        window.statusBarColor = BAR_COLOR

        webView = WebView(this)

        // 中部标题：深色粗体、居中、单行省略。
        titleView = TextView(this).apply {
            text = fixedTitle
            textSize = 17f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(TEXT_COLOR)
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        // 顶部加载进度条（蓝色填充）
        progress = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            progressTintList = ColorStateList.valueOf(ACCENT_COLOR)
            progressBackgroundTintList = ColorStateList.valueOf(0x00000000)
        }

        // 返回按钮
        val back = ImageView(this).apply {
            setImageResource(R.drawable.web_back)
            scaleType = ImageView.ScaleType.CENTER
            contentDescription = "返回"
            setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }

        // 标题栏（44dp）：返回按钮左对齐，标题占满剩余空间居中（两侧各 52dp 留白）。
        val titleBar = FrameLayout(this).apply {
            setBackgroundColor(BAR_COLOR)
            // -1 is MATCH_PARENT; the 52dp margins keep the centred title clear of the 44dp back
            // button on the left and balance it on the right.
            addView(titleView, FrameLayout.LayoutParams(-1, -1).apply {
                leftMargin = dp(52f)
                rightMargin = dp(52f)
            })
            addView(back, FrameLayout.LayoutParams(dp(44f), dp(44f), Gravity.START or Gravity.CENTER_VERTICAL))
        }

        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(BAR_COLOR)
            addView(titleBar, LinearLayout.LayoutParams(-1, dp(44f)))
            addView(progress, LinearLayout.LayoutParams(-1, dp(2f)))
            // A height of 0 with weight 1 gives the WebView all the height left after the 46dp of
            // bars.
            addView(webView, LinearLayout.LayoutParams(-1, 0, 1f))
        })

        // Remote inspection of page content is switched on only for debuggable builds.
        if (0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        webView.webViewClient = object : WebViewClient() {
            // 仅处理主框架导航：http(s) 在本页内加载；newlinkacn 走路由；其余 scheme 拦截。
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning false for subframe requests lets iframes navigate without these
                // checks.
                if (!request.isForMainFrame) return false
                val target = request.url.toString()
                if (HTTP.containsMatchIn(target)) return false
                // Every other non-http target returns true, which cancels the load; only
                // newlinkacn is handed to Router, and other schemes are silently ignored.
                if (request.url.scheme == "newlinkacn") Router.startUri(this@WebActivity, target)
                return true
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.progress = newProgress
                // INVISIBLE rather than GONE keeps the 2dp slot, so the page does not shift when
                // loading completes.
                progress.visibility = if (newProgress >= 100) View.INVISIBLE else View.VISIBLE
            }
            override fun onReceivedTitle(view: WebView, title: String?) {
                // Titles are rejected when they look like an address rather than a name: they
                // start with http, equal about:blank, or appear inside the current URL.
                if (fixedTitle.isEmpty() && !title.isNullOrBlank() &&
                    !title.startsWith("http") && title != "about:blank" &&
                    view.url?.contains(title) != true
                ) titleView.text = title
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The on-screen back button also reaches this callback through
                // onBackPressedDispatcher.
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })

        webView.loadUrl(webUrl)
    }

    override fun onResume() { super.onResume(); if (::webView.isInitialized) webView.onResume() }
    /**
     * The WebView is paused before super.onPause, and it is stopped and destroyed before
     * super.onDestroy.
     */
    override fun onPause() { if (::webView.isInitialized) webView.onPause(); super.onPause() }
    override fun onDestroy() { if (::webView.isInitialized) { webView.stopLoading(); webView.destroy() }; super.onDestroy() }

    /**
     * Converts dp to whole pixels by truncation; for example, 44dp at density 2.75 is 121px.
     */
    private fun dp(v: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics).toInt()

    private companion object {
        val HTTP = Regex("^https?://", RegexOption.IGNORE_CASE)
        const val BAR_COLOR = 0xFFFFFFFF.toInt()    // 白底
        val TEXT_COLOR = Color.parseColor("#262626")
        val ACCENT_COLOR = Color.parseColor("#298BDC") // 主题蓝（进度条）
    }
}
