/*
 * Shows the car-certification screen and sends the user on according to their certification
 * status. initData asks the presenter for the status, and the answer comes back through
 * showQueryUserAuthStatus, which stores it in authenStatus. The certify button reads that field
 * when it is clicked. Until the answer arrives the field stays 0, so an early click opens
 * CarStatusActivity.
 */
package com.eldaza.charge.mode.cg.user.ui.selectcar

import androidx.databinding.DataBindingUtil

import com.eldaza.charge.mode.cg.user.R
import com.eldaza.charge.mode.cg.user.bean.RevokeAuthenEntity
import com.eldaza.charge.mode.cg.user.common.RepositoryProvider
import com.eldaza.charge.mode.cg.user.component.ComponentService
import com.eldaza.charge.mode.cg.user.databinding.UsActivityMyCarCertifyBinding
import com.eldaza.charge.mode.cg.user.ui.carstatus.CarStatus
import com.eldaza.charge.mode.cg.user.ui.carstatus.CarStatusActivity
import com.eldaza.charge.mode.cg.user.ui.carstatus.CarStatusContract
import com.eldaza.charge.mode.cg.user.ui.carstatus.CarStatusPresenter
import com.eldaza.chezhubang.base.base.TabState
import com.eldaza.chezhubang.base.base.core.BaseAppActivity

class MyCarCertifyActivity : BaseAppActivity<CarStatusContract.Presenter>(),
    CarStatusContract.View {

    /**
     * Assigned in setContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: UsActivityMyCarCertifyBinding
    /**
     * Only 1 sends the certify button to SelectCarUseActivity; any other value, including the
     * initial 0, opens CarStatusActivity.
     */
    var authenStatus = 0
    override fun getIntentFromIntent() {}
    override fun getIntentFromScheme() {}
    override fun setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.us_activity_my_car_certify)
    }

    override fun configView() {
        mBinding.buCarManger.setOnClickListener {
            intentJump(CarNumCertifyActivity::class.java)
        }
        mBinding.buCarCertify.setOnClickListener {
            if (authenStatus == 1) {
                intentJump(SelectCarUseActivity::class.java)
            } else {
                intentJump(CarStatusActivity::class.java)
            }
        }
    }

    override fun initData() {
        CarStatusPresenter(this, this, RepositoryProvider.providerUserRepository())
        mPresenter?.queryUserAuthStatus()

        //导航栏处理
        mBinding.toolbar.setNavigationOnClickListener { finish() }

    }

    private fun onToMine() {
        ComponentService.getMainCaller(this).changeMainTab(TabState.TAB_MINE.state.toString()).subscribe()
    }

    override fun showRevokeAuthen(revokeAuthenEntity: RevokeAuthenEntity) {}
    override fun showQueryUserAuthStatus(carStatus: CarStatus.Result?) {
        // Throws NullPointerException if the result or its authenStatus is null.
        authenStatus = carStatus?.authenStatus!!
    }
}
