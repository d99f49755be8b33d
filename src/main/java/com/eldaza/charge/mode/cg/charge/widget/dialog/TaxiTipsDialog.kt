/*
 * Shows a tips message that cannot be cancelled by touching outside it or by pressing back.
 * Tapping iknowTV dismisses the dialog and then invokes continueListener.
 */
package com.eldaza.charge.mode.cg.charge.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.eldaza.charge.mode.cg.charge.R

class TaxiTipsDialog(context: Context, var content: String, var continueListener: (() -> Unit)) : Dialog(context, R.style.BaseDefaultMsgDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.charge_dialog_taxi)

        findViewById<TextView>(R.id.tipsContentTV).text = content

        findViewById<TextView>(R.id.iknowTV).setOnClickListener {
            dismiss()
            continueListener.invoke()
        }

        setCanceledOnTouchOutside(false)

    }

    /**
     * The empty body swallows the back press, so the dialog stays open.
     */
    override fun onBackPressed() {
    }
}
