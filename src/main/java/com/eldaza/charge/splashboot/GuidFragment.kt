package com.eldaza.charge.splashboot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The first launch's guide. The guide pages' art is not in the checkout, so it has none to show and
 * reports itself done as soon as it is shown.
 */
class GuidFragment : Fragment() {
    private var visibleFragment: VisibleFragment? = null

    interface VisibleFragment {
        fun isVisibleFragment(isFlag: Boolean)
    }

    fun setVisibleFragment(visibleFragment: VisibleFragment) {
        this.visibleFragment = visibleFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context)

    override fun onResume() {
        super.onResume()
        view?.post { visibleFragment?.isVisibleFragment(false) }
    }
}
