package com.eldaza.charge.mode.cg.user.ui.carstatus

import android.widget.TextView
import com.eldaza.charge.mode.cg.user.R
import com.eldaza.charge.mode.cg.user.bean.RevokeAuthenEntity
import com.eldaza.charge.mode.cg.user.common.RepositoryProvider
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.widget.TitleBar

/**
 * The car certification status, where the certification steps end: certified or under review.
 */
class CarStatusActivity : BaseAppActivity<CarStatusContract.Presenter?>(), CarStatusContract.View {

    override fun setContentView() {
        setContentView(R.layout.us_activity_car_status)
    }

    override fun getIntentFromIntent() {}

    override fun getIntentFromScheme() {}

    override fun configView() {
        CarStatusPresenter(this, this, RepositoryProvider.providerUserRepository())
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.setTitle(R.string.us_car_status)
        titleBar.setLeftClickListener { finish() }
    }

    override fun initData() {
        mPresenter?.queryUserAuthStatus()
    }

    override fun showRevokeAuthen(entity: RevokeAuthenEntity) {}

    override fun showQueryUserAuthStatus(result: CarStatus.Result?) {
        findViewById<TextView>(R.id.tvCarStatus).setText(
                if (result?.authenStatus == 1) R.string.us_car_status_certified else R.string.us_car_status_reviewing)
    }
}
