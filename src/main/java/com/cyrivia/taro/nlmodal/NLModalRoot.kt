/*
 * Root layout of the modal window. It can block all touches, cancelling a gesture already under
 * way. It also pads its bottom by the keyboard height so content stays above the keyboard.
 * touching records whether a gesture is running, from its first event until an up or cancel.
 */
package com.cyrivia.taro.nlmodal

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowInsets
import android.widget.FrameLayout

class NLModalRoot(context: Context) : FrameLayout(context) {
    private var touching = false

    // Blocking during an ongoing gesture sends a cancel event to the children.
    var blocked = false
        set(value) {
            field = value
            if (value && touching) {
                val now = SystemClock.uptimeMillis()
                val event = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                // Calls super directly so the blocked check in the override does not swallow this
                // cancel.
                super.dispatchTouchEvent(event)
                event.recycle()
                touching = false
            }
        }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Consumes every event while blocked so nothing reaches the children.
        if (blocked) return true
        touching = event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL
        return super.dispatchTouchEvent(event)
    }

    // Pads the bottom by the keyboard height.
    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val bottom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insets.getInsets(WindowInsets.Type.ime()).bottom
        } else {
            // Before API 30, the keyboard is the system inset minus the stable inset. For example,
            // 900 minus a 48 navigation bar gives 852, while 48 minus 48 gives 0 with no keyboard.
            maxOf(0, insets.systemWindowInsetBottom - insets.stableInsetBottom)
        }
        setPadding(0, 0, 0, bottom)
        // Returned unconsumed, so children still receive the same insets.
        return insets
    }
}
