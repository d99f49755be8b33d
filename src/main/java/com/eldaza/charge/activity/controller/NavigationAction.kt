package com.eldaza.charge.activity.controller

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.eldaza.charge.R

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

/** The RN home page ("home" bundle); its container, ReactRootFragmentContainer (RN area), is not in this build. */
class HomeNavigationAction(activity: FragmentActivity, val source: String, fragmentMgr: FragmentMgr) :
    NavigationAction(activity, fragmentMgr, R.string.app_tab_home) {
    override fun createFragment(): Fragment = UnbuiltPageFragment.newInstance(data.name, "ReactRootFragmentContainer(home)")
}

/** The route module's map page. */
class MapNavigationAction(activity: FragmentActivity, val source: String, fragmentMgr: FragmentMgr) :
    NavigationAction(activity, fragmentMgr, R.string.app_tab_map) {
    override fun createFragment(): Fragment = pageOrGap(MAP_FRAGMENT, data.name)
}

/** The RN membership page ("vip" bundle); its container is not in this build. */
class VipNavigationAction(activity: FragmentActivity, fragmentMgr: FragmentMgr) :
    NavigationAction(activity, fragmentMgr, R.string.app_tab_vip) {
    override fun createFragment(): Fragment = UnbuiltPageFragment.newInstance(data.name, "ReactRootFragmentContainer(vip)")
}

/** The user module's RN mine page; selecting it also runs onSelect (the main screen hides its task icon). */
class MineNavigationAction(activity: FragmentActivity, val source: String, fragmentMgr: FragmentMgr, private val onSelect: () -> Unit) :
    NavigationAction(activity, fragmentMgr, R.string.app_tab_mine) {
    override fun createFragment(): Fragment = UnbuiltPageFragment.newInstance(data.name, "ReactRootFragmentContainer(mine)")

    override fun onSelected() {
        onSelect()
        super.onSelected()
    }
}

private const val MAP_FRAGMENT = "com.eldaza.charge.mode.route.ui.map.MapFragment"

/** The named page when the build holds it (the route module's MapFragment comes with issue 15), else the gap page. */
private fun pageOrGap(className: String, tabName: String): Fragment = try {
    Class.forName(className).getDeclaredConstructor().newInstance() as Fragment
} catch (e: ReflectiveOperationException) {
    UnbuiltPageFragment.newInstance(tabName, className.substringAfterLast('.'))
}

/** Gap page: says which tab page is not in this build. */
class UnbuiltPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            id = R.id.app_unbuilt_page
            gravity = Gravity.CENTER
            text = getString(R.string.app_page_not_built, arguments?.getString("tab"), arguments?.getString("page"))
        }

    companion object {
        fun newInstance(tab: String, page: String) = UnbuiltPageFragment().apply {
            arguments = Bundle().apply {
                putString("tab", tab)
                putString("page", page)
            }
        }
    }
}
