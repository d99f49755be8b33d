/*
 * Hosts the logged-in bottom-tab screen. It builds a tab bar from TABS and creates one RnView per
 * tab, on first selection, inside a shared FrameLayout. Incoming intents go either to a tab or to
 * Router. The started, resumed and rnReady flags keep RnHost and each RnView's page visibility in
 * step with the activity lifecycle. RnHost is initialized only in a post after the first frame,
 * and an intent that arrives earlier is read by that post. TabBadges updates are matched to tab
 * indexes by key.
 */
package com.cyrivia.android.acn

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyrivia.taro.nlmodules.acntabs.TabBadges
import com.cyrivia.taro.nlmodules.user.AcnToast
import com.cyrivia.taro.nlmodules.user.AcnUser
import com.cyrivia.taro.rn.edgeToEdge
import com.cyrivia.taro.rn.RnHost
import com.cyrivia.taro.rn.RnView
import com.sankuai.waimai.router.Router

class MainActivity : AppCompatActivity() {

    // 各 tab 的页面按需创建，下标与 TABS 对齐
    private val views = arrayOfNulls<View>(TABS.size)
    private lateinit var content: FrameLayout
    private lateinit var bar: LinearLayout
    /**
     * icons, labels and badges are filled in TABS order in onCreate, so index i means the same tab
     * in these lists and in views.
     */
    private val icons = mutableListOf<ImageView>()
    private val labels = mutableListOf<TextView>()
    private val badges = mutableListOf<TextView>() // index-aligned with TABS
    /**
     * current starts at 0, so an initial intent with no tab link selects the first tab.
     */
    private var current = 0
    /**
     * rnReady is set only after RnHost.ensureInit. onNewIntent checks it so that open never runs
     * before the host exists.
     */
    private var rnReady = false
    private var resumed = false
    private var started = false
    /**
     * lastBackAt is the elapsedRealtime of the press that showed the exit tip; 0 means no press
     * yet.
     */
    private var lastBackAt = 0L

    /**
     * A key absent from TABS gives indexOfFirst -1, and takeIf turns that into null, so the update
     * is ignored. The same lambda instance must be passed to observe and to unobserve.
     */
    private val onBadge: (String, String?) -> Unit = { key, badge ->
        TABS.indexOfFirst { it.key == key }.takeIf { it >= 0 }?.let { showBadge(badges[it], badge) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The login check runs before any view is built. The early return leaves content and bar
        // uninitialized, but the metroHost extra is still reported.
        if (!AcnUser.isLogin) {
            DebugTools.metroHostGiven(this, intent.getStringExtra("metroHost"))
            openLogin(this)
            finish()
            return
        }
        edgeToEdge()
        exitOnDoubleBack()
        content = FrameLayout(this)
        bar = LinearLayout(this).apply { setBackgroundColor(Color.WHITE) }
        TABS.forEachIndexed { i, t ->
            val icon = ImageView(this).also { icons.add(it) }
            // 角标，默认隐藏，由 TabBadges 回调控制显隐
            val dot = TextView(this).apply {
                visibility = View.GONE
            }.also { badges.add(it) }
            val iconBox = FrameLayout(this).apply {
                // clipChildren is false here and on the item so the badge, offset by negative and
                // over-wide margins, can draw outside the 24dp icon box.
                clipChildren = false
                addView(icon, FrameLayout.LayoutParams(dp(24f), dp(24f)))
                addView(dot)
            }
            val label = TextView(this).apply {
                text = t.text; textSize = 12f; includeFontPadding = false
            }.also { labels.add(it) }
            val item = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                clipChildren = false
                clipToPadding = false
                setPadding(0, dp(11f), 0, 0)
                setOnClickListener { select(i) }
                addView(iconBox, LinearLayout.LayoutParams(dp(24f), dp(24f)))
                addView(
                    label,
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .apply { topMargin = dp(4f) }
                )
            }
            // Width 0 with weight 1 gives every tab an equal share of the bar; each item is 61.5dp
            // tall.
            bar.addView(item, LinearLayout.LayoutParams(0, dp(61.5f), 1f))
        }
        TabBadges.observe(onBadge)
        // The bottom system-bar inset becomes the bar's bottom padding, so the items sit above the
        // navigation bar; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(bar) { v, insets ->
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 lets the content take all the height the bar leaves.
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar)
        })
        // 首帧之后初始化 RN host，再按 intent 打开页面
        window.decorView.post {
            val metroHost = intent.getStringExtra("metroHost")
            DebugTools.metroHostGiven(this, metroHost)
            RnHost.ensureInit(this, metroHost)
            // onResume may already have run before this post executed, when the host was not yet
            // initialized, so the resume is replayed here.
            if (resumed) RnHost.onResume(this)
            rnReady = true
            open(intent)
        }
    }

    // ---- RNHost 生命周期 ----

    override fun onNewIntent(intent: Intent) {
        // setIntent makes sure the posted init block, if it has not run yet, opens the newest
        // intent.
        super.onNewIntent(intent); setIntent(intent)
        if (rnReady) open(intent)
    }

    override fun onResume() { super.onResume(); resumed = true; RnHost.onResume(this) }

    override fun onStart() {
        super.onStart()
        started = true
        updateVisible()
    }

    // 宿主不可见时，所有 RnView 都标记为不可见
    override fun onStop() { started = false; updateVisible(); super.onStop() }
    override fun onPause() { resumed = false; RnHost.onPause(this); super.onPause() }
    override fun onDestroy() {
        TabBadges.unobserve(onBadge)
        // Only tabs that were ever selected hold an RnView; the others are still null and are
        // skipped.
        views.forEach { (it as? RnView)?.destroy() }
        RnHost.onDestroy(this); super.onDestroy()
    }

    // ---- 返回行为 ----

    // 两秒内连按两次返回才退出
    private fun exitOnDoubleBack() = onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val now = SystemClock.elapsedRealtime()
            // With a first press at 5000 ms and a second at 6500 ms, the gap is 1500 ≤ 2000, so
            // the activity finishes. A gap of 2500 only refreshes lastBackAt and shows the tip
            // again.
            if (lastBackAt > 0 && now - lastBackAt <= EXIT_INTERVAL) {
                finish()
            } else {
                lastBackAt = now
                AcnToast.showOnPage(this@MainActivity, EXIT_TIP)
            }
        }
    })

    // ---- 选项卡 ----

    private fun select(index: Int) {
        // A tab's view is created and added to content once. Switching tabs later only toggles
        // visibility, so a tab's view is never rebuilt.
        current = index
        if (views[index] == null) {
            val v = createTab(TABS[index])
            content.addView(v)
            views[index] = v
        }
        views.forEachIndexed { i, v -> v?.visibility = if (i == index) View.VISIBLE else View.INVISIBLE }
        TABS.forEachIndexed { i, t ->
            icons[i].setImageDrawable(AppCompatResources.getDrawable(this, if (i == index) t.iconOn else t.iconOff))
            labels[i].setTextColor(Color.parseColor(if (i == index) "#2369FF" else "#A2A2A8"))
        }
        // updateVisible runs after current has changed, so only the newly selected RnView is
        // marked visible, and only while the activity is started.
        updateVisible()
    }

    // 只有宿主已启动时的当前 tab 标记为可见
    private fun updateVisible() {
        views.forEachIndexed { i, v ->
            (v as? RnView)?.setPageVisible(started && i == current)
        }
    }

    /**
     * A null bundleName or url is passed as an empty string; the last argument for key k is
     * "tab-k".
     */
    private fun createTab(t: Tab): View =
        RnView(
            this,
            t.bundleName ?: "",
            t.url ?: "",
            "tab-" + t.key
        )

    // ---- 路由 ----

    private fun open(intent: Intent) {
        val uri = intent.data
        var tabChanged = false
        var tab = -1
        if (uri?.host == "tabs") {
            tab = TABS.indexOfFirst { "/${it.key}" == uri.path }
            tabChanged = tab >= 0
        }
        // With no tab link, the current tab is selected only if it has no view yet, which is the
        // first open.
        if (tabChanged) select(tab) else if (views[current] == null) select(current)
        // 不是 tab 的链接交给 Router 打开
        if (!tabChanged && uri != null) Router.startUri(this, uri.toString())
    }

    // ---- 角标 ----
    // null 隐藏；空串显示红点；否则显示文字角标。贴在 tab 图标右上。
    private fun showBadge(badge: TextView, text: String?) {
        if (text == null) { badge.visibility = View.GONE; return }

        // An empty string draws a plain 8dp red dot; any other text draws a pill at least 16dp
        // wide.
        val dot = text.isEmpty()
        badge.text = text
        badge.textSize = 9f
        badge.setTextColor(Color.WHITE)
        badge.gravity = Gravity.CENTER
        badge.includeFontPadding = false
        badge.minWidth = if (dot) 0 else dp(16f)
        badge.setPadding(if (dot) 0 else dp(4f), 0, if (dot) 0 else dp(4f), 0)
        badge.background = GradientDrawable().apply { setColor(BADGE_COLOR); cornerRadius = dp(if (dot) 4f else 8f).toFloat() }
        // For text measuring 10px at density 2, 10 + 16 = 26 is below dp(16) = 32, so the width is
        // 32. A wider text grows past that.
        val w = if (dot) dp(8f) else maxOf(dp(16f), (badge.paint.measureText(text) + dp(8f)).toInt())
        // In the 24dp icon box, a dot at leftMargin 20dp and width 8dp reaches 4dp past the right
        // edge. The negative top margin lifts the badge above the icon.
        badge.layoutParams = FrameLayout.LayoutParams(w, if (dot) dp(8f) else dp(16f), Gravity.TOP or Gravity.START).apply {
            leftMargin = dp(if (dot) 20f else 16f)
            topMargin = -dp(if (dot) 2f else 5f)
        }
        badge.visibility = View.VISIBLE
    }

    /**
     * dp rounds to the nearest pixel; for example, 24 at density 2.75 gives 66 + 0.5 = 66.5, which
     * truncates to 66.
     */
    private fun dp(v: Float) = (v * resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        private val BADGE_COLOR = Color.parseColor("#E53935")
        // EXIT_INTERVAL is in milliseconds, compared against differences of
        // SystemClock.elapsedRealtime.
        private const val EXIT_INTERVAL = 2_000L
        private const val EXIT_TIP = "再按一次退出"
    }
}
