/*
 * Shows a modal notice with a title, body text and an error code, which only its confirm row can
 * close. The constructor stores the texts and the callback, and onCreate binds them into the
 * layout and wires the confirm click. show stretches the window to full screen width. A confirm
 * click records a tracking event with the code and title, dismisses the dialog, then runs the
 * caller's callback.
 */
package com.eldaza.chezhubang.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.eldaza.chezhubang.base.R
import com.eldaza.chezhubang.base.datatrack.TrackManager

class ChargeRemindDialog(
        context: Context,
        code: String,
        title: String,
        content: String,
        confirmListener: () -> Unit
) : Dialog(context, R.style.BaseDefaultMsgDialogTheme) {

    private var confirmListen: () -> Unit = confirmListener
    private var tipsTitle: String = title
    private var tipsContent: String = content
    private var errorCode: String = code

    /**
     * Supplies a no-op callback for callers that only need the notice shown.
     */
    constructor(
            context: Context,
            code: String,
            title: String,
            content: String
    ) : this(context, code, title, content, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.base_dialog_charge_remind_tips)

        findViewById<TextView>(R.id.tv_title).text = tipsTitle
        findViewById<TextView>(R.id.tv_content).text = tipsContent
        findViewById<TextView>(R.id.tv_code).text = errorCode

        // The event is tracked and the dialog dismissed before the callback runs, so any follow-up
        // work starts with this dialog already closed.
        findViewById<LinearLayout>(R.id.tv_confirm).setOnClickListener {
            TrackManager.sweepCodeFailurePopupClick(errorCode, tipsTitle)
            dismiss()
            confirmListen.invoke()
        }

        setCanceledOnTouchOutside(false)
    }

    /**
     * Sizing is re-applied on every show: full width, height of the content, and zero decor
     * padding so the layout reaches both screen edges.
     */
    override fun show() {
        super.show()
        val window = window
        if (window != null) {
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.decorView.setPadding(0, 0, 0, 0)
            window.attributes = params
        }
    }

    /**
     * Left empty so the back key does not close the dialog; with outside touches also off, the
     * confirm row is the only way out.
     */
    override fun onBackPressed() {
    }
}
