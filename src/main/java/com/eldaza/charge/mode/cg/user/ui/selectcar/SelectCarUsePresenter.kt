package com.eldaza.charge.mode.cg.user.ui.selectcar

import com.eldaza.charge.mode.cg.user.repository.UserRepository
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.entity.TipsEntity
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber

/**
 * Reads the certification tips and the car uses for the car certification screens.
 */
class SelectCarUsePresenter(view: SelectCarUseContract.View, private val repository: UserRepository) :
        BasePresenter<SelectCarUseContract.View>(view), SelectCarUseContract.Presenter {

    /** The tips are a map of texts by key; the one of this key is shown. */
    override fun getCertificationTips(key: String) {
        add(repository.certificateTips.subscribe(object : WrapperSubscriber<TipsEntity>() {
            override fun _onNext(t: TipsEntity) {
                val tip = (t.result as? Map<*, *>)?.get(key)
                if (t.isSuccess && tip != null) mView.showTips(tip.toString())
            }

            override fun _onError(e: Throwable) {}
        }))
    }

    override fun getCarUseList() {
        add(repository.carUse.subscribe(object : WrapperSubscriber<SelectCarTypeEntity>() {
            override fun _onNext(t: SelectCarTypeEntity) {
                val items = t.result?.items
                if (t.isSuccess && items != null) mView.showCarTypeList(items)
            }

            override fun _onError(e: Throwable) {}
        }))
    }
}
