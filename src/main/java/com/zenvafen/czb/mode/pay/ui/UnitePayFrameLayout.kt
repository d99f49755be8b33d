package com.zenvafen.czb.mode.pay.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The pay sheet: a touch that lands on none of its buttons is taken by the sheet itself, so the
 * sheet's touch listener can resize it, scroll the list or pick a row.
 */
class UnitePayFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.isClickable && ev.x >= child.left && ev.x < child.right && ev.y >= child.top && ev.y < child.bottom) {
                return false
            }
        }
        return true
    }
}
