/*
 * Builds the fragment for the mine page from a source string. It formats a page URL with that
 * source, stores the URL in a Bundle and passes the Bundle to a React container fragment named
 * mine.
 */
package com.eldaza.charge.mode.cg.user.component

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.zenrilix.android.rn.container.ReactRootFragmentContainer
import com.sankuai.waimai.router.method.Func2

class ProviderMineFragmentMethod: Func2<Context, String, Fragment> {

    override fun call(context: Context, source: String): Fragment {
        //source来源
        val bundle = Bundle()
        // An empty source gives a URL ending in source=, and any other value is put in exactly as
        // given.
        val url = "fleetingpower://dynamic-business/mine?pageType=MinePage&source=%s"
                .format(if(TextUtils.isEmpty(source)) "" else source)
        bundle.putString("url", url)
        return ReactRootFragmentContainer.newInstance("mine", bundle)
    }
}
