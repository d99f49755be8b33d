package com.eldaza.charge.activity.controller

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows one tab page at a time in the container, keeping the others added but hidden. */
class FragmentMgr(private val fragmentManager: FragmentManager, private val containerId: Int) {

    fun show(tag: String, create: () -> Fragment): Fragment {
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments.filter { it.id == containerId && it.tag != tag }.forEach { transaction.hide(it) }
        val fragment = fragmentManager.findFragmentByTag(tag)
        val shown = fragment ?: create().also { transaction.add(containerId, it, tag) }
        transaction.show(shown)
        transaction.commitNowAllowingStateLoss()
        return shown
    }
}
