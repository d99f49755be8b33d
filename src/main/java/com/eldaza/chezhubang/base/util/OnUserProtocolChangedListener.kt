package com.eldaza.chezhubang.base.util

/** Told when the user agrees to the privacy agreement. */
interface OnUserProtocolChangedListener {
    fun onAgree()
}
