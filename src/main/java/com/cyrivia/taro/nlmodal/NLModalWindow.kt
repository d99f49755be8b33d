/*
 * Shows a piece of content in its own full-screen, edge-to-edge dialog window that draws its own
 * backdrop and enter/leave animations instead of the system's. The backdrop and the content are
 * both stacked full size in one root, and the window's system transition and dim are turned off.
 * The tri-state entering flag makes enter and leave idempotent and lets either one reverse the
 * other midway. The first enter waits for a pre-draw pass so the start position can use the
 * measured height. Back presses are passed to onBack only while the window is entering or shown.
 */
package com.cyrivia.taro.nlmodal

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

// 一个 NLModal 就是一个 NLModalWindow：
//   独立 Window（独立 Context）
//   Window 撑满屏，自己画遮罩与动画 —— 系统过渡一律关掉
//   遮罩与 content 都是全屏，叠在同一个 root 里
//   不设 FLAG_NOT_FOCUSABLE，系统键盘天然出现；键盘弹出时按 adjustResize 调整窗口

internal class NLModalWindow(
    private val activity: Activity,
    private val content: View,
    private val onBack: () -> Unit,
) : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

    private val backdrop = View(activity)
    private val root = NLModalRoot(activity)
    /**
     * Shared by the backdrop and content animations, in milliseconds, taken from the platform's
     * short animation time.
     */
    private val duration = activity.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    private var entering: Boolean? = null // null 未进场；true 进场中 / 已进场；false 离开中

    init {
        // 遮罩与内容都全屏
        root.addView(backdrop, FrameLayout.LayoutParams(-1, -1))
        // Added after the backdrop, so the content is drawn above it.
        root.addView(content, FrameLayout.LayoutParams(-1, -1))
        setContentView(root, ViewGroup.LayoutParams(-1, -1))

        window?.apply {
            // 系统过渡动画关掉：进场/离场完全由我们自己的遮罩+动画表示
            setLayout(-1, -1)
            // Zero removes the window's own show/hide animation, so only the view animations below
            // are seen.
            setWindowAnimations(0)
            // 不要系统的背景变暗，遮罩自己画
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // 由本 window 自己绘制系统栏背景（下面设为透明）
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // 键盘弹出时调整窗口大小
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // edge-to-edge：系统条透明
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            // Otherwise the system may draw a contrast scrim behind the transparent navigation
            // bar.
            if (Build.VERSION.SDK_INT >= 29) isNavigationBarContrastEnforced = false
            // 内容延伸到刘海区
            if (Build.VERSION.SDK_INT >= 28) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            // 系统图标明暗跟随底下 activity 的 window，并按全屏布局
            decorView.systemUiVisibility =
                (activity.window.decorView.systemUiVisibility and
                        (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)) or
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        // Taps on the backdrop never cancel the dialog; closing goes through leave and onBack.
        setCanceledOnTouchOutside(false)
    }

    fun setBackdropColor(color: Int) = backdrop.setBackgroundColor(color)

    fun enter(animationType: String, onEnd: () -> Unit) {
        // A repeated enter while entering or already shown does nothing, so onEnd is not called a
        // second time.
        if (entering == true) return
        val initial = entering == null
        entering = true
        root.blocked = false
        // An enter that follows a leave animates from wherever the views currently are, without a
        // reset, so an interrupted leave turns back smoothly.
        if (!initial) {
            run(true, animationType, onEnd)
            return
        }
        // 首次进场：view 可能还没测量（height=0）；等真正上屏前（preDraw）再摆起始态并开始动画
        root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself so it fires only once, and returning true lets the
                // frame draw with the start state already applied, with no flash of the final
                // layout.
                root.viewTreeObserver.removeOnPreDrawListener(this)
                // If leave ran before the first draw, the flag is false and the entrance is
                // skipped.
                if (entering == true) {
                    place(false, animationType)
                    run(true, animationType, onEnd)
                }
                return true
            }
        })
    }

    fun leave(animationType: String, onEnd: () -> Unit) {
        if (entering == false) return
        entering = false
        root.blocked = true
        run(false, animationType, onEnd)
    }

    // 直接摆到 shown/!shown 的终态
    private fun place(shown: Boolean, animationType: String) {
        backdrop.alpha = if (shown || animationType == "none") 1f else 0f
        content.alpha = if (shown || animationType != "fade") 1f else 0f
        // For a slide the content starts one root height below its place, e.g. a 2000 px tall root
        // gives translationY 2000, which run then animates to 0.
        content.translationY = if (shown || animationType != "slide") 0f else root.height.toFloat()
    }

    private fun run(shown: Boolean, animationType: String, onEnd: () -> Unit) {
        if (animationType == "none") {
            place(shown, animationType)
            // 下一轮再回调
            root.post { onEnd() }
            return
        }
        // Entering slows down as it arrives, and leaving speeds up as it goes.
        val interpolator: BaseInterpolator = if (shown) DecelerateInterpolator() else AccelerateInterpolator()
        backdrop.animate().alpha(if (shown) 1f else 0f).setDuration(duration).setInterpolator(interpolator).start()
        // withLayer renders the content on a hardware layer for the length of the animation, and
        // the end action runs only if the animation ends normally.
        content.animate().setDuration(duration).setInterpolator(interpolator).withLayer().apply {
            when (animationType) {
                "slide" -> translationY(if (shown) 0f else root.height.toFloat())
                else -> alpha(if (shown) 1f else 0f) // fade 等
            }
        }.withEndAction { onEnd() }.start()
    }

    @Deprecated("返回键和返回手势都走这里")
    override fun onBackPressed() {
        // No super call, so a back press never dismisses the dialog by itself, and it is ignored
        // before the first enter and while leaving.
        if (entering == true) onBack() // 仅在进场中 / 已进场时响应
    }
}
