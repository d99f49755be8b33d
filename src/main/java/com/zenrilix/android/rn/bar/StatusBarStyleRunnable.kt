/*
 * Styles the status bar of the activity found by token: full screen gets a transparent bar with
 * dark font, otherwise a white bar with ImmersionBar's automatic dark-font mode.
 */
package com.zenrilix.android.rn.bar

import com.zenrilix.android.rn.ActivityUtils
import com.gyf.immersionbar.ImmersionBar

class StatusBarStyleRunnable(private val token: String, private val isFullScreen: Boolean) : Runnable {
    override fun run() {
        val activity = ActivityUtils.getActivity(token)
        if (isFullScreen) {
            ImmersionBar.with(activity).statusBarDarkFont(true).transparentStatusBar().init()
        } else {
            ImmersionBar.with(activity).statusBarColor("#ffffff").autoStatusBarDarkModeEnable(true).init()
        }
    }
}
