/*
 * Presenter for the settings screen that sends three requests to the UserRepository and passes
 * their results back to the view. Each method shows the view's loading indicator, subscribes to
 * the repository stream with a WrapperSubscriber, and hands the subscription to the base
 * presenter's add. Both the error and the next callbacks hide the indicator, so a failed request
 * changes nothing else on the view, and errors are not reported to it.
 */
package com.eldaza.charge.mode.cg.user.ui.setting

import android.content.Context

import com.eldaza.charge.mode.cg.user.bean.GetConfigEntity
import com.eldaza.charge.mode.cg.user.bean.UpdateConfigEntity
import com.eldaza.charge.mode.cg.user.repository.UserRepository
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber

class SettingPresenter(private val context: Context, private val view: SettingContract.View, private val providerPromotionsRepository: UserRepository) : BasePresenter<SettingContract.View>(view), SettingContract.Presenter {

    override fun setUps() {
        getView().showLoading("")
        add(providerPromotionsRepository.setUp()
                .subscribe(object : WrapperSubscriber<SetUp>() {
                    override fun _onError(e: Throwable) {
                        getView().hideLoading()
                    }

                    override fun _onNext(setUp: SetUp) {
                        getView().hideLoading()
                        // Set-up items reach the view only when the response is flagged successful
                        // and its result list is non-empty; an empty or failed response just
                        // clears the loading state.
                        if (setUp.isSuccess && setUp.result.isNotEmpty()) {
                            getView().showSetUps(setUp.result)
                        }
                    }
                }))
    }

    override fun getConfig() {
        getView().showLoading("")
        add(providerPromotionsRepository.getConfig()
                .subscribe(object : WrapperSubscriber<GetConfigEntity>() {
                    override fun _onError(e: Throwable) {
                        getView().hideLoading()
                    }

                    override fun _onNext(entity: GetConfigEntity) {
                        getView().hideLoading()
                        getView().showGetConfig(entity)
                    }
                }))
    }

    /**
     * The status value goes to the repository unchanged, and whatever entity comes back is given
     * to showDateConfig.
     */
    override fun updateConfig(status: Int) {
        getView().showLoading("")
        add(providerPromotionsRepository.updateConfig(status)
                .subscribe(object : WrapperSubscriber<UpdateConfigEntity>() {
                    override fun _onError(e: Throwable) {
                        getView().hideLoading()
                    }

                    override fun _onNext(entity: UpdateConfigEntity) {
                        getView().hideLoading()
                        getView().showDateConfig(entity)
                    }
                }))
    }
}
