/*
 * Shows a fixed tips layout in a modal dialog that the user can close only with its confirm
 * button, after which the caller's callback runs.
 */
package com.eldaza.charge.mode.promotions.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.eldaza.charge.mode.promotions.R

class TipsDialog(context: Context, confirmListener: () -> Unit) : Dialog(context, R.style.BaseDefaultMsgDialogTheme) {


    private var confirmListen:()->Unit = confirmListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prt_dialog_tips)
        findViewById<TextView>(R.id.confirmTV).setOnClickListener {
            // The dialog is dismissed before the callback runs, so it is already closing when the
            // listener executes.
            dismiss()
            confirmListen()
        }
        setCanceledOnTouchOutside(false)
    }

    override fun onBackPressed() {
        //屏蔽返回键
    }
}
