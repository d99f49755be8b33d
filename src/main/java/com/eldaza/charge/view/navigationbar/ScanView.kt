package com.eldaza.charge.view.navigationbar

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.eldaza.charge.R

/** The centre scan button of the bottom bar. */
fun createScanView(context: Context): View = TextView(context).apply {
    id = R.id.ng_scan
    text = context.getString(R.string.app_tab_scan)
    gravity = Gravity.CENTER
    setTextColor(Color.WHITE)
    setBackgroundColor(Color.parseColor("#FF5F0F"))
}
