/*
 * Serves a fixed list of fragments to a view pager, one page each, with the tab title taken from
 * the same position in titles.
 */
package com.eldaza.charge.mode.message.ui.message

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MessageHomeAdapter(private val fm: FragmentManager,
                         private var behavior: Int,
                         private val fragments: List<Fragment>,
                         private val titles: List<String>): FragmentStatePagerAdapter(fm,behavior) {
    override fun getItem(pos: Int): Fragment = fragments[pos]
    override fun getCount(): Int = fragments.size
    /**
     * titles is indexed by the same position, so it needs at least as many entries as fragments.
     */
    override fun getPageTitle(position: Int): CharSequence  = titles[position]
}
