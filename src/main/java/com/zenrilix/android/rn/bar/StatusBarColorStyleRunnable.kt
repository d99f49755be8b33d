/*
 * Makes the given activity's status bar transparent, using dark font only when style equals "dark"
 * exactly.
 */
package com.zenrilix.android.rn.bar

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

class StatusBarColorStyleRunnable(private val targetActivity: Activity, private val style: String) : Runnable {
    override fun run() {
        ImmersionBar.with(targetActivity)
                .statusBarDarkFont(style == "dark")
                .transparentStatusBar()
                .init()
    }
}
