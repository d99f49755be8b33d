package com.eldaza.chezhubang.base.util.background

/** Tells those who wait for it that the app came back after a longer stay in the background. */
object BackgroundService {

    private val listeners = java.util.concurrent.CopyOnWriteArrayList<Runnable>()

    @JvmStatic
    fun addBackgroundListener(listener: Runnable) {
        listeners.add(listener)
    }

    @JvmStatic
    fun sendBackgroundListener() {
        listeners.forEach { it.run() }
    }
}
