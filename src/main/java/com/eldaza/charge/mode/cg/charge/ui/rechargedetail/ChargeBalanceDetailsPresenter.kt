/*
 * Backs a balance detail screen: it loads the account balance, the pending order count and an
 * article list, and gates the refund flow. Each request is switched by RxSchedulers.io_main(),
 * registered through add() inherited from BasePresenter, and its result is handed to the view. The
 * refund path starts at checkUnfinishOrder, which calls getRefundTips only for a logged-in user
 * whose order check succeeds with no order in progress. getPendingOrderCount and
 * getArticlePublispList show a loading indicator and hide it on both success and error.
 */
package com.eldaza.charge.mode.cg.charge.ui.rechargedetail

import android.text.TextUtils

import com.billy.cc.core.component.CCResult
import com.eldaza.charge.mode.cg.charge.repository.ChargeDataSource
import com.eldaza.charge.mode.cg.charge.router.caller.UserCaller
import com.eldaza.charge.mode.cg.charge.ui.bean.GetArticlePublispListBean
import com.eldaza.charge.mode.cg.charge.ui.bean.GetPendingOrderCountBean
import com.eldaza.charge.mode.cg.charge.ui.bean.RefundMessageBean
import com.eldaza.charge.mode.cg.charge.ui.chargelist.UnfinishedOrder
import com.eldaza.charge.service_user.UserService
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.entity.RechargeBalanceDetail
import com.eldaza.chezhubang.base.utils.JsonUtils
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber

/**
 * Desc: 余额详情
 */
class ChargeBalanceDetailsPresenter(view: ChargeBalanceDetailsContract.View,
                                    private val mUserCaller: UserCaller,
                                    private val mChargeDataSource: ChargeDataSource) :
    BasePresenter<ChargeBalanceDetailsContract.View>(view),
    ChargeBalanceDetailsContract.Presenter {

    /**
     * Sends no request when the user isn't logged in, and errors are swallowed, so in either case
     * the view gets no toast and no refund tips.
     */
    override fun checkUnfinishOrder() {
        if (UserService.checkLogin()) {
            add(mChargeDataSource.chargingOrder
                .compose(RxSchedulers.io_main())
                .subscribe(object : WrapperSubscriber<UnfinishedOrder>() {
                    override fun _onNext(unfinishedOrder: UnfinishedOrder) {
                        // If the order check reports isSuccess false, neither the toast nor the
                        // refund tips appear.
                        if (unfinishedOrder.isSuccess) {
                            // An order counts as in progress only when result is non-null and its
                            // orderId is non-empty; a null result or an empty orderId falls
                            // through to loading the refund tips.
                            if (unfinishedOrder.result != null && !TextUtils.isEmpty(unfinishedOrder.result!!.orderId)) {
                                mView.showToast("有正在进行中的订单,无法进行退款操作")
                            } else {
                                getRefundTips()
                            }
                        }
                    }

                    override fun _onError(e: Throwable) {
                    }
                }))
        }
    }

    override fun refreshMoney() {
        add(mUserCaller.getAccountUserInfo("")
            .compose(RxSchedulers.io_main())
            .subscribe(object : WrapperSubscriber<CCResult>() {
                override fun _onError(e: Throwable) {

                }

                // The CCResult carries the account payload as a JSON string under the "data" item,
                // which is parsed into RechargeBalanceDetail before the view sees it.
                override fun _onNext(result: CCResult) {
                    if (result.isSuccess) {
                        val rechargeBalanceDetail =
                            JsonUtils.fromJson(
                                result.getDataItem("data") as String,
                                RechargeBalanceDetail::class.java
                            )
                        // Only a successful response with a non-null result updates the view;
                        // otherwise the displayed balance is left as it was.
                        if (rechargeBalanceDetail.isSuccess && rechargeBalanceDetail.result != null) {
                            view.showChargeDetail(rechargeBalanceDetail.result)
                        }

                    }
                }
            }))
    }

    override fun getPendingOrderCount() {
        mView.showLoading("")
        add(
            mChargeDataSource.getPendingOrderCount()
                .compose(RxSchedulers.io_main())
                .subscribe(object : WrapperSubscriber<GetPendingOrderCountBean?>() {
                    // Hiding the loading indicator here keeps it from staying on screen after a
                    // failed request.
                    override fun _onError(e: Throwable) {
                        mView.hideLoading()
                    }

                    override fun _onNext(plateNoSaveBean: GetPendingOrderCountBean?) {
                        // The bean is nullable and is passed on as is, so showPendingOrderCount
                        // must cope with null.
                        mView.hideLoading()
                        mView.showPendingOrderCount(plateNoSaveBean)
                    }
                })
        )
    }


    override fun getArticlePublispList(publishLocationCode: String?) {
        mView.showLoading("")
        add(
            mChargeDataSource.getArticlePublispList(publishLocationCode, "10088001_app_android")
                .compose(RxSchedulers.io_main())
                .subscribe(object : WrapperSubscriber<GetArticlePublispListBean?>() {
                    override fun _onError(e: Throwable) {
                        mView.hideLoading()
                    }

                    // As with the pending count, loading is hidden first and a possibly null bean
                    // goes straight to the view.
                    override fun _onNext(getArticlePublispListBean: GetArticlePublispListBean?) {
                        mView.hideLoading()
                        mView.showArticlePublispList(getArticlePublispListBean)
                    }
                })
        )
    }

    /**
     * Called only from checkUnfinishOrder, after it confirms that no order is in progress.
     */
    private fun getRefundTips() {
        add(
            mChargeDataSource.refundMessage
                .compose(RxSchedulers.io_main())
                .subscribe(object : WrapperSubscriber<RefundMessageBean>() {
                    override fun _onNext(refundMessageBean: RefundMessageBean) {
                        // Code 5002 maps to an empty message with type 5002; any other code passes
                        // the result text with type 1, e.g. code 0 with result "abc" gives
                        // showRefundMessage("abc", 1).
                        if (refundMessageBean.code == 5002) {
                            getView().showRefundMessage("", 5002)
                        } else {
                            getView().showRefundMessage(refundMessageBean.result, 1)
                        }
                    }

                    // Failures are dropped, so no refund message is shown.
                    override fun _onError(e: Throwable) {}
                })
        )
    }



}
