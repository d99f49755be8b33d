package com.eldaza.charge.mode.cg.charge.ui.bill

import androidx.databinding.DataBindingUtil
import com.eldaza.charge.mode.cg.charge.R
import com.eldaza.charge.mode.cg.charge.databinding.ChargeActivityBillBinding
import com.eldaza.chezhubang.base.base.core.BaseAppActivity

/**
 * The account's bill, opened from the top-up screen's title bar with the extra "operatorId".
 */
class BillActivity : BaseAppActivity<Any>() {

    private lateinit var mBinding: ChargeActivityBillBinding
    var operatorId = ""
        private set

    override fun getIntentFromIntent() {
        operatorId = intent?.getStringExtra("operatorId") ?: ""
    }

    override fun getIntentFromScheme() {
    }

    override fun setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.charge_activity_bill)
    }

    override fun configView() {
        title = getString(R.string.charge_bill)
    }

    override fun initData() {
    }
}
