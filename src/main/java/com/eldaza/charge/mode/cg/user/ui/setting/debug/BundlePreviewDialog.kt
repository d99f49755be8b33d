package com.eldaza.charge.mode.cg.user.ui.setting.debug

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.eldaza.charge.mode.cg.user.R

/** Shows the bundle of a scanned debug code; "预览" deploys it (through the listener) and closes. */
class BundlePreviewDialog(context: Context) : Dialog(context) {

    interface OnPreviewListener {
        fun onPreview()
    }

    private var listener: OnPreviewListener? = null

    init {
        setContentView(R.layout.us_dialog_bundle_preview)
        findViewById<TextView>(R.id.tv_preview).setOnClickListener {
            listener?.onPreview()
            dismiss()
        }
    }

    fun setData(config: BundlePreviewConfig) {
        findViewById<TextView>(R.id.tv_bundle).text =
            "${config.componentName} ${config.versionName}\n${config.platformVersion}\n${config.downloadUrl}"
    }

    fun setOnPreviewClickListener(listener: OnPreviewListener) {
        this.listener = listener
    }
}
