package com.eldaza.charge.activity.controller

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.eldaza.charge.R
import com.eldaza.charge.mode.cg.user.component.ProviderMineFragmentMethod
import com.eldaza.charge.mode.route.ui.map.MapFragment
import com.zenrilix.android.rn.container.ReactRootFragmentContainer

/** A bottom tab's name. */
class NavigationData(val name: String)

/** A bottom tab: its name and the page it shows when selected. */
abstract class NavigationAction(val activity: FragmentActivity, private val fragmentMgr: FragmentMgr, nameRes: Int) {
    val data = NavigationData(activity.getString(nameRes))

    abstract fun createFragment(): Fragment

    open fun onSelected() {
        fragmentMgr.show(data.name) { createFragment() }
    }
}

/** The RN home page ("home" bundle) in the RN page container. */
class HomeNavigationAction(activity: FragmentActivity, val source: String, fragmentMgr: FragmentMgr) :
    NavigationAction(activity, fragmentMgr, R.string.app_tab_home) {
    override fun createFragment(): Fragment = ReactRootFragmentContainer.newInstance("home", Bundle())
}

/** The route module's map page. */
class MapNavigationAction(activity: FragmentActivity, val source: String, fragmentMgr: FragmentMgr) :
    NavigationAction(activity, fragmentMgr, R.string.app_tab_map) {
    override fun createFragment(): Fragment = MapFragment()
}

/** The RN membership page ("vip" bundle) in the RN page container. */
class VipNavigationAction(activity: FragmentActivity, fragmentMgr: FragmentMgr) :
    NavigationAction(activity, fragmentMgr, R.string.app_tab_vip) {
    override fun createFragment(): Fragment = ReactRootFragmentContainer.newInstance("vip", Bundle())
}

/** The user module's RN mine page (ProviderMineFragmentMethod); selecting it also runs onSelect (the main screen hides its task icon). */
class MineNavigationAction(activity: FragmentActivity, val source: String, fragmentMgr: FragmentMgr, private val onSelect: () -> Unit) :
    NavigationAction(activity, fragmentMgr, R.string.app_tab_mine) {
    override fun createFragment(): Fragment = ProviderMineFragmentMethod().call(activity, source)

    override fun onSelected() {
        onSelect()
        super.onSelected()
    }
}
