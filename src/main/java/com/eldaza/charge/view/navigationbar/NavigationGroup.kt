package com.eldaza.charge.view.navigationbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** The bottom bar: the tabs, with the scan button in the middle. */
class NavigationGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val items = mutableListOf<NavigationItemView>()

    init {
        orientation = HORIZONTAL
    }

    fun setItems(names: List<String>, centre: View, onTab: (Int) -> Unit) {
        removeAllViews()
        items.clear()
        names.forEachIndexed { index, name ->
            if (index == names.size / 2) addView(centre, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            val item = NavigationItemView(context, name)
            item.setOnClickListener { onTab(index) }
            items.add(item)
            addView(item, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    fun select(index: Int) {
        items.forEachIndexed { i, item -> item.isSelected = i == index }
    }
}
