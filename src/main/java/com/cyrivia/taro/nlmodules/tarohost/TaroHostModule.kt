/*
 * Shows a short message to the React Native side as a custom-styled toast. The work runs on the UI
 * thread: it builds a white label on a rounded, translucent black background, cancels the toast
 * left by the previous call and shows the new one near the bottom of the screen.
 */
package com.cyrivia.taro.nlmodules.tarohost

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UiThreadUtil

class TaroHostModule(context: ReactApplicationContext) : TaroHostSpec(context) {

    private var last: Toast? = null

    override fun toast(message: String) {
        UiThreadUtil.runOnUiThread {
            // 用 applicationContext 创建视图和 Toast
            val ctx = context.applicationContext
            val metrics = ctx.resources.displayMetrics
            val label = TextView(ctx).apply {
                text = message
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                gravity = Gravity.CENTER
                // This caps the width so 32dp stay free on each side; at density 3 a 1080px-wide
                // screen gives 1080 - 192 = 888px.
                maxWidth = metrics.widthPixels - dp(metrics, 64f)
                setPadding(
                    dp(metrics, 16f), dp(metrics, 9f),
                    dp(metrics, 16f), dp(metrics, 9f)
                )
                background = GradientDrawable().apply {
                    // An alpha of 191 out of 255 makes the background about 75% opaque black.
                    setColor(Color.argb(191, 0, 0, 0))
                    cornerRadius = dp(metrics, 8f).toFloat()
                }
            }
            last?.cancel() // 连发只看最后一条
            last = Toast(ctx).apply {
                view = label
                duration = Toast.LENGTH_SHORT
                // 底部偏上 1/5
                setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, metrics.heightPixels / 5)
                show()
            }
        }
    }

    /**
     * Converts dp to pixels using the screen density and truncates the result; at density 2.75,
     * 9dp gives 24.75, which becomes 24.
     */
    private fun dp(metrics: DisplayMetrics, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics).toInt()
}
