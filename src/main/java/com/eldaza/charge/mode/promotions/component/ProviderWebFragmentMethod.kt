/*
 * Router function that ignores the given context and returns a new WebFragment built from the url.
 */
package com.eldaza.charge.mode.promotions.component

import android.content.Context
import androidx.fragment.app.Fragment
import com.eldaza.charge.mode.promotions.ui.web.WebFragment
import com.sankuai.waimai.router.method.Func2

class ProviderWebFragmentMethod : Func2<Context, String, Fragment> {
    override fun call(context: Context, url: String): Fragment {
        return WebFragment.newInstance(url)
    }
}
