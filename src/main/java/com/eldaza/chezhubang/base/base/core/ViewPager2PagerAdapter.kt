/*
 * Serves a fixed, prebuilt list of fragments to a ViewPager2: the page count is the list size, and
 * each position returns the fragment at that index.
 */
package com.eldaza.chezhubang.base.base.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2PagerAdapter(private val fragmentActivity: FragmentActivity, private val fragments: List<Fragment>) :
        FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }
}
