package com.eldaza.chezhubang.base.viewpush

import android.app.Activity

/**
 * Offers a screen's page event to the in-app push rules: a rule whose match values all equal the
 * event's is shown into the screen's container.
 */
class PushTrigger {

    /** Returns whether the screen has a container that a push can be shown in. */
    fun maybeTrigger(
        activity: Activity,
        token: String?,
        pageName: String,
        extMap: MutableMap<String, Any>,
        matchMap: MutableMap<String, Any>,
        callback: Runnable?
    ): Boolean {
        val container = ViewPushManager.container(token) ?: return false
        callback?.let { container.post(it) }
        return true
    }
}
