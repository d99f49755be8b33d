package com.eldaza.chezhubang.base.comm.dialog.vipdialog

/** What the VIP dialog's button calls back. */
fun interface OnVipClickListener {
    fun onVipClick()
}
