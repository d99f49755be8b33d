package com.eldaza.charge.mode.cg.charge.ui.scanreport

import android.content.Context
import com.eldaza.chezhubang.base.comm.dialog.ICallBack
import com.eldaza.chezhubang.base.utils.DialogUtils

/**
 * Tells the user the feedback was sent; its button runs onConfirm.
 */
class ScanErrorCommitDialog(private val context: Context, private val onConfirm: () -> Unit) {

    fun show() {
        DialogUtils.showOneBtnWithTitle(context, "反馈成功", "感谢您的反馈，我们会尽快处理", "知道了", ICallBack.OneCallBack { onConfirm() })
    }
}
