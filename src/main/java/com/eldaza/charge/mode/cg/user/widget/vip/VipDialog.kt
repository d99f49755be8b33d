package com.eldaza.charge.mode.cg.user.widget.vip

import android.content.Context
import com.eldaza.charge.mode.cg.user.ui.mine.VipInfo
import com.eldaza.chezhubang.base.comm.dialog.vipdialog.VipDialog as BaseVipDialog

/**
 * The membership dialog of the user component: the base library's VIP dialog filled from the
 * member info; its button confirms, closing it otherwise cancels.
 */
class VipDialog(private val context: Context) {
    private var listener: OnVipConfirmClickListener? = null

    fun setOnVipConfirmClickListener(listener: OnVipConfirmClickListener) {
        this.listener = listener
    }

    fun onShowVipDialog(result: VipInfo.Result?) {
        var confirmed = false
        val dialog = BaseVipDialog(context).setVipName(result?.levelName).setVipTime(result?.validityDate)
                .setImageUrl(result?.levelIcon).setOnVipClickListener {
                    confirmed = true
                    listener?.onVipConfirmClick()
                }
        dialog.setOnDismissListener { if (!confirmed) listener?.onVipConfirmCancel() }
        dialog.onShow()
    }
}
