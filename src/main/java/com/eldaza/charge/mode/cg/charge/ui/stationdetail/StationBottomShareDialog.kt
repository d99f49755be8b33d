package com.eldaza.charge.mode.cg.charge.ui.stationdetail

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.eldaza.charge.mode.cg.charge.R

/**
 * A bottom sheet that shares a station: "分享" hands the share text and link (with the station and
 * its position) to the system's share chooser.
 */
class StationBottomShareDialog(
    context: Context,
    private val appName: String,
    private val stationId: String,
    private val lat: String,
    private val lng: String,
    private val shareResult: StationDetailShare.Result
) : Dialog(context, R.style.commDialogStyle) {

    init {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
        root.addView(TextView(context).apply {
            text = "分享"
            gravity = Gravity.CENTER
            minHeight = (48 * resources.displayMetrics.density).toInt()
            setOnClickListener { share() }
        })
        root.addView(TextView(context).apply {
            text = context.getString(R.string.cancel)
            gravity = Gravity.CENTER
            minHeight = (48 * resources.displayMetrics.density).toInt()
            setOnClickListener { dismiss() }
        })
        setContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        window?.setGravity(Gravity.BOTTOM)
    }

    /** The link to the station, its id and position added as query parameters. */
    fun shareUrl(): String {
        val url = shareResult.url ?: ""
        val separator = if (url.contains("?")) "&" else "?"
        return "$url${separator}stationId=$stationId&lat=$lat&lng=$lng"
    }

    private fun share() {
        val text = listOf(shareResult.title ?: appName, shareResult.content ?: "", shareUrl()).filter { it.isNotEmpty() }.joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, appName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        dismiss()
    }
}
