/*
 * Shows brief messages in two ways, and both keep only the newest one. show hands a custom label
 * to a system Toast and cancels the previous toast first. showOnPage adds the same label straight
 * to an activity's decor view, runs its own fade in and fade out, and removes the label it placed
 * before. Both get their view from label. show re-posts itself to the main looper when it is
 * called from another thread. showOnPage touches views directly, so it must be called on the main
 * thread.
 */
package com.cyrivia.taro.nlmodules.user

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.lang.ref.WeakReference

object AcnToast {

    /**
     * This is how long the on-page label stays fully visible between the fades. It is on screen
     * for about 150 + 2000 + 150 = 2300 ms in total.
     */
    private const val DURATION = 2000L
    private const val FADE = 150L
    private var last: Toast? = null
    /**
     * A weak reference, so this singleton does not keep a label, or the window it was added to,
     * reachable after the page is gone.
     */
    private var lastOnPage: WeakReference<TextView>? = null
    private val main = Handler(Looper.getMainLooper())

    fun show(context: Context, message: String) {
        // An empty message returns before any thread hop or cancel, so it never clears a toast
        // that is already showing.
        if (message.isEmpty()) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The re-posted call runs the empty check again on the main thread. This keeps every
            // read and write of last on that thread.
            main.post { show(context, message) }
            return
        }
        val ctx = context.applicationContext
        val metrics = ctx.resources.displayMetrics
        last?.cancel() // 连发只看最后一条
        last = Toast(ctx).apply {
            view = label(ctx, message)
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, metrics.heightPixels / 5)
            show()
        }
    }

    // 挂到当前页 decor view 上显示
    fun showOnPage(activity: Activity, message: String) {
        if (message.isEmpty() || activity.isFinishing) return
        val root = activity.window.decorView as? ViewGroup
        if (root == null) {
            // decorView 不是 ViewGroup 时降级走原生 Toast。
            show(activity, message)
            return
        }
        // 连发替换：上一个还没消失就先拿掉
        lastOnPage?.get()?.let { (it.parent as? ViewGroup)?.removeView(it) }
        val metrics = activity.resources.displayMetrics
        // 加上导航栏高度，避免被导航栏遮住
        val navBottom = ViewCompat.getRootWindowInsets(root)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        // The label starts invisible so the first frame after addView does not flash at full
        // opacity before the fade-in starts.
        val label = label(activity, message).apply { alpha = 0f }
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        ).apply {
            // Example: a 2400px screen with a 126px navigation bar gives a margin of 126 + 480 =
            // 606px.
            bottomMargin = navBottom + metrics.heightPixels / 5
        }
        root.addView(label, params)
        lastOnPage = WeakReference(label)
        // fade in immediately, hold, then fade out after DURATION
        label.animate().alpha(1f).setDuration(FADE).withEndAction {
            label.animate().alpha(0f).setStartDelay(DURATION).setDuration(FADE).withEndAction {
                (label.parent as? ViewGroup)?.removeView(label)
            }
        }
    }

    /**
     * Builds the label both paths share. Sizes come from the given context's display metrics, so
     * the width cap is always the screen width minus 64dp.
     */
    private fun label(ctx: Context, message: String): TextView {
        val metrics = ctx.resources.displayMetrics
        return TextView(ctx).apply {
            text = message
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
            maxWidth = metrics.widthPixels - dp(metrics, 64f)
            setPadding(
                dp(metrics, 16f), dp(metrics, 9f),
                dp(metrics, 16f), dp(metrics, 9f)
            )
            background = GradientDrawable().apply {
                setColor(Color.argb(191, 0, 0, 0))
                cornerRadius = dp(metrics, 8f).toFloat()
            }
        }
    }

    /**
     * Same dp-to-pixel conversion as the host module: scaled by density, then truncated to an Int.
     */
    private fun dp(metrics: DisplayMetrics, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics).toInt()
}
