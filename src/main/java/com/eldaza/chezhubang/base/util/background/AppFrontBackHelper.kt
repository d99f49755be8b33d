package com.eldaza.chezhubang.base.util.background

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Tells when the app comes to the front, goes to the back, and when its last screen is gone. */
class AppFrontBackHelper {

    interface OnAppStatusListener {
        fun onFront()
        fun onBack()
        fun onKill()
    }

    private var listener: OnAppStatusListener? = null
    private var started = 0
    private var created = 0

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { created++ }
        override fun onActivityStarted(activity: Activity) {
            if (started++ == 0) {
                listener?.onFront()
                AppForeBackgroundBus.post(true)
            }
        }
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            if (--started == 0) {
                listener?.onBack()
                AppForeBackgroundBus.post(false)
            }
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            if (--created == 0) listener?.onKill()
        }
    }

    fun register(app: Application, listener: OnAppStatusListener) {
        this.listener = listener
        app.registerActivityLifecycleCallbacks(callbacks)
    }

    fun unRegister(app: Application) {
        app.unregisterActivityLifecycleCallbacks(callbacks)
    }
}
