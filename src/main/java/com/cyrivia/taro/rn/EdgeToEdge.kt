/*
 * Makes an Activity draw behind transparent status and navigation bars, including into display
 * cutouts, with dark navigation icons. It then pads the root content view at the bottom so the
 * keyboard pushes the layout up. Every later window-insets dispatch recomputes that padding.
 */
package com.cyrivia.taro.rn

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 沉浸式 edge-to-edge：状态栏透明 + 导航栏透明，内容全屏
 */
fun Activity.edgeToEdge() {
    // A) 内容延伸到系统栏下（edge-to-edge）
    WindowCompat.setDecorFitsSystemWindows(window, false)

    // B) 状态栏透明
    window.statusBarColor = Color.TRANSPARENT

    // C) 导航栏透明，并关闭对比度自动加深（Q+）
    window.navigationBarColor = Color.TRANSPARENT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // On Q and later, this stops the system drawing a contrast scrim behind a navigation bar
        // that is meant to be transparent.
        window.isNavigationBarContrastEnforced = false
    }

    // D) 刘海等非安全区全屏（P+）
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.attributes = window.attributes.apply {
            layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    // E) 导航栏图标设为深色
    WindowInsetsControllerCompat(window, window.decorView).apply {
        isAppearanceLightNavigationBars = true
    }

    // F) 底部留白：键盘弹起抬高容器，键盘关闭归零
    val content = findViewById<View>(android.R.id.content)
    // Padding is keyboard height minus system-bar height, floored at 0. For example, IME bottom
    // 900 with a 48 navigation bar gives 852; a hidden keyboard gives 0.
    ViewCompat.setOnApplyWindowInsetsListener(content) { v, insets ->
        val bottomInset = maxOf(
            0,
            insets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        )
        v.setPadding(0, 0, 0, bottomInset)
        // Insets are returned unconsumed, so child views still receive them.
        insets
    }
}
