/*
 * Hosts a React Native screen: configView takes the launching intent's URI, uses its path without
 * a leading slash to build a ReactRootFragmentContainer in R.id.container, and passes the full URI
 * under "url".
 */
package com.zenrilix.android.rn.container

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.zenrilix.android.rn.R
import com.zenrilix.android.rn.databinding.RnCoreActivityBinding

/**
 * RN承载容器
 */
class ReactRootActivity : BaseAppActivity<Any>() {

    private var mBinding: RnCoreActivityBinding? = null

    override fun setContentView() {
        val binding = DataBindingUtil.setContentView<RnCoreActivityBinding>(this, R.layout.rn_core_activity)
        mBinding = binding
    }

    override fun initData() {}

    override fun getIntentFromIntent() {}

    override fun getIntentFromScheme() {}

    override fun configView() {
        intent.data?.let {
            // With no URI the activity finishes; a URI without a path just returns, leaving it
            // open and empty.
            var path = it.path ?: return
            val data = Bundle().apply {
                putString("url", it.toString())
            }
            if (path.startsWith("/")) {
                // For example "/home/main" becomes "home/main".
                path = path.substring(1, path.length)
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ReactRootFragmentContainer.newInstance(path, data) ?: return)
                .commitAllowingStateLoss()
        } ?: finish()
    }

}
