/*
 * Tracks whether any of the app's activities is started, and emits a show event when that goes
 * from none to some and a hide event when the last one stops outside a configuration change.
 * start() registers lifecycle callbacks on the UI thread and seeds the set with the current
 * activity. invalidate() removes those callbacks. foreground starts as true, so the first activity
 * start after launch emits nothing.
 */
package com.cyrivia.taro.nllifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UiThreadUtil
import java.util.HashSet

class NLLifecycleModule(context: ReactApplicationContext) : NLLifecycleSpec(context), Application.ActivityLifecycleCallbacks {
    private val app = context.applicationContext as Application
    /**
     * A set rather than a counter, so a repeated start callback for the same activity is counted
     * once.
     */
    private val started = HashSet<Activity>()
    private var watching = false
    private var foreground = true

    override fun start() {
        UiThreadUtil.runOnUiThread {
            // start may be called more than once, and this flag keeps the callbacks from being
            // registered twice.
            if (watching) return@runOnUiThread
            watching = true
            context.currentActivity?.let(started::add)
            app.registerActivityLifecycleCallbacks(this)
        }
    }

    override fun invalidate() {
        UiThreadUtil.runOnUiThread { app.unregisterActivityLifecycleCallbacks(this) }
    }

    override fun onActivityStarted(activity: Activity) {
        started.add(activity)
        update(true)
    }

    override fun onActivityStopped(activity: Activity) {
        started.remove(activity)
        // A rotation stops and recreates the activity, so the set empties briefly without a hide
        // being emitted.
        if (started.isEmpty() && !activity.isChangingConfigurations) update(false)
    }

    private fun update(value: Boolean) {
        // Emits only on a change, so starting a second activity while one is already started emits
        // no second show.
        if (foreground == value) return
        foreground = value
        if (value) emitAppShow() else emitAppHide()
    }

    override fun onActivityCreated(activity: Activity, state: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
