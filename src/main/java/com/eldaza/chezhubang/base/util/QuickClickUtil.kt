/*
 * Wraps a click listener so that taps closer together than 3000 ms after the last forwarded click
 * are dropped.
 */
package com.eldaza.chezhubang.base.util

import android.view.View

object QuickClickUtil {

    class ClickProxy(private val origin: View.OnClickListener) : View.OnClickListener {
        private var lastClick: Long = 0
        /** 按钮按下间隔  */
        private val times: Long = 3000

        override fun onClick(v: View) {
            // lastClick starts at 0, so the first click always passes.
            if (System.currentTimeMillis() - lastClick >= times) {
                origin.onClick(v)
                lastClick = System.currentTimeMillis()
            }
        }
    }

}
