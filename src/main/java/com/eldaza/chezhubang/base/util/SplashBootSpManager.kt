package com.eldaza.chezhubang.base.util

import com.tencent.mmkv.MMKV

/** Whether the user has agreed to the privacy agreement at first launch. */
object SplashBootSpManager {

    private fun kv() = MMKV.mmkvWithID("splash_boot")

    /** true while consent has not been given yet. */
    @JvmStatic
    fun isAgreeOpen(): Boolean = !kv().decodeBool("agreed", false)

    @JvmStatic
    fun afterAgreeOpen() {
        kv().encode("agreed", true)
    }
}
