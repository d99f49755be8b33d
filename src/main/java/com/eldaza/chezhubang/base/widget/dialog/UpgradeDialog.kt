package com.eldaza.chezhubang.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.eldaza.chezhubang.base.R

/** The new-version dialog: the notes, update (opens the download link) and, unless forced, later. */
class UpgradeDialog(context: Context) : Dialog(context) {
    private var downloadUrl = ""
    private var force = false
    private var description = ""
    private var onCancel: View.OnClickListener? = null
    private var onConfirm: View.OnClickListener? = null

    fun setDownloadUrl(url: String?) = apply { downloadUrl = url ?: "" }
    fun setForceUpgrade(force: Boolean) = apply { this.force = force }
    fun setUpdateDescription(text: String?) = apply { description = text ?: "" }
    fun setOnCancelClickListener(l: View.OnClickListener) = apply { onCancel = l }
    fun setOnConfirmClickListener(l: View.OnClickListener) = apply { onConfirm = l }

    fun onShowing(): Boolean = isShowing

    override fun show() {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }
        root.addView(TextView(context).apply { id = R.id.upgrade_title; text = context.getString(R.string.app_upgrade_title) })
        root.addView(TextView(context).apply { id = R.id.upgrade_description; text = description })
        root.addView(Button(context).apply {
            id = R.id.upgrade_confirm
            text = context.getString(R.string.app_upgrade_confirm)
            setOnClickListener {
                onConfirm?.onClick(it)
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                if (!force) dismiss()
            }
        })
        if (!force) root.addView(Button(context).apply {
            id = R.id.upgrade_cancel
            text = context.getString(R.string.app_upgrade_cancel)
            setOnClickListener {
                onCancel?.onClick(it)
                dismiss()
            }
        })
        setContentView(root)
        setCancelable(!force)
        super.show()
    }
}
