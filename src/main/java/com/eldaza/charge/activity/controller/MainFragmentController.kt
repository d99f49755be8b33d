package com.eldaza.charge.activity.controller

import android.view.View
import com.eldaza.charge.view.navigationbar.NavigationGroup
import com.eldaza.charge.view.navigationbar.NavigationItemView

/** Joins the bottom bar to the tab pages: a tap on a tab shows its page. */
class MainFragmentController(private val navigationGroup: NavigationGroup) {
    private var actions: List<NavigationAction> = emptyList()
    var currentIndex = -1
        private set

    fun setNavigation(list: List<NavigationAction>, scanView: View) {
        actions = list
        navigationGroup.setItems(list.map { it.data.name }, scanView) { showIndex(it) }
    }

    fun showIndex(index: Int) {
        if (index !in actions.indices) return
        currentIndex = index
        navigationGroup.select(index)
        actions[index].onSelected()
    }

    fun getNavigationItem(index: Int): NavigationItemView = navigationGroup.items[index]

    /** The bar shows for the charge business and hides for the oil one. */
    fun tabDisplay(visibility: Int) {
        navigationGroup.visibility = visibility
    }
}
