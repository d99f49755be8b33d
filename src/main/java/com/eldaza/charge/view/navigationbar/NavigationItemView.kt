package com.eldaza.charge.view.navigationbar

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/** One bottom tab: its name, and a badge the RN pages can set. */
class NavigationItemView(context: Context, name: String) : FrameLayout(context) {
    val title = TextView(context).apply {
        text = name
        gravity = Gravity.CENTER
    }
    val badge = TextView(context).apply {
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#DE1919"))
        textSize = 10f
        visibility = View.GONE
    }

    init {
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    fun setBadge(visibility: Int, text: String) {
        badge.text = text
        badge.visibility = visibility
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        title.setTextColor(if (selected) Color.parseColor("#FF5F0F") else Color.parseColor("#262626"))
    }
}
