package com.eldaza.chezhubang.base.util

import com.tencent.mmkv.MMKV
import java.util.concurrent.CopyOnWriteArrayList

/** Whether the user has agreed to the privacy agreement at first launch. */
object SplashBootSpManager {

    private val listeners = CopyOnWriteArrayList<OnUserProtocolChangedListener>()

    private fun kv() = MMKV.mmkvWithID("splash_boot")

    /** true while consent has not been given yet. */
    @JvmStatic
    fun isAgreeOpen(): Boolean = !kv().decodeBool("agreed", false)

    /** Records the consent; the listeners hear of it when it is new. */
    @JvmStatic
    fun afterAgreeOpen() {
        val first = isAgreeOpen()
        kv().encode("agreed", true)
        if (first) listeners.forEach { it.onAgree() }
    }

    /** true until the first launch's guide has been shown. */
    @JvmStatic
    fun isFirstOpen(): Boolean = !kv().decodeBool("opened", false)

    @JvmStatic
    fun afterFirstOpen() {
        kv().encode("opened", true)
    }

    @JvmStatic
    fun addOnUserProtocolChangedListener(listener: OnUserProtocolChangedListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeOnUserProtocolChangedListener(listener: OnUserProtocolChangedListener) {
        listeners.remove(listener)
    }
}
