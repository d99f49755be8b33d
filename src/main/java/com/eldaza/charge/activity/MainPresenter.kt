package com.eldaza.charge.activity

import android.app.Activity
import com.eldaza.charge.repository.AppRepository
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers

/**
 * The main screen's presenter. The older API (com.welrador.apt) holds no whitelist, SSL safety,
 * map-config, splash-advert or device-upload endpoint, so those calls ask nothing.
 */
class MainPresenter(private val activity: Activity, view: MainContract.View, private val repository: AppRepository) :
    BasePresenter<MainContract.View>(view), MainContract.Presenter {

    override fun whitelist() {}

    override fun safety() {}

    override fun getBaiduMapConfig() {}

    override fun loadSplashAdvert() {}

    override fun deviceInfoUpload(smId: String, androidId: String, type: String, imei: String, oaid: String) {}

    override fun limitTask() {
        add(repository.limitTask().compose(RxSchedulers.io_main()).subscribe({ task ->
            val code = task.result?.activityCode
            if (task.isSuccess && !code.isNullOrEmpty()) mView.showLimitTask(code)
        }, { }))
    }

    override fun appUpgrade() {
        add(repository.appUpgrade().compose(RxSchedulers.io_main()).subscribe({ mView.appUpgrade(it) }, { }))
    }
}
