/*
 * Drives the payment screen by loading the selectable payment modes and starting an order payment
 * through a repository call chosen by the pay type. On a successful payment response it passes the
 * server's parameters to the view's toPay. Every request is composed with io_main, so the work
 * runs off the main thread and results arrive on it. Each subscription is registered with add, so
 * the base presenter holds its lifetime. Calls that show a loader end it with hideLoadingDelay
 * after a response or hideLoading on error. Outcomes are also checked: queryOrderStatus accepts
 * only state 1, and getZxPayResult checks by paySn.
 */
package com.zenvafen.czb.mode.pay.ui

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.zenvafen.czb.mode.pay.bean.AppIdEntity
import com.zenvafen.czb.mode.pay.bean.MiniProgramPayResult
import com.zenvafen.czb.mode.pay.bean.PayTypeListEntity
import com.zenvafen.czb.mode.pay.bean.QueryOrderStatusResult
import com.zenvafen.czb.mode.pay.bean.UniteOrderPayResult
import com.zenvafen.czb.mode.pay.bean.UniteOrderZxPayResult
import com.zenvafen.czb.mode.pay.bean.ZxPayEntity
import com.zenvafen.czb.mode.pay.common.RepositoryProvider
import com.zenvafen.czb.mode.pay.repository.PayRepository
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.utils.JsonUtils
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber

/**
 * The view arrives once but is reached three ways: directly as view, and through BasePresenter as
 * mView and getView().
 */
class UnitePayPresenter(private val view: UnitePayContract.View, private val mPayRepository: PayRepository) : BasePresenter<UnitePayContract.View>(view), UnitePayContract.Presenter {
    /**
     * The repository takes the order number first and the fixed string "app" second, so its
     * argument order differs from this method's signature.
     */
    override fun uniteOrderPayAndAutoPay(depositAmount: String, orderNo: String, payType: String) {
        view.showLoading("")
        add(mPayRepository.uniteOrderPayAndAutoPay(orderNo, "app", payType, depositAmount)
                .compose(RxSchedulers.io_main<UniteOrderPayResult>()).subscribe(object : WrapperSubscriber<UniteOrderPayResult?>() {
                    public override fun _onNext(t: UniteOrderPayResult?) {
                        // requestPaySuccess fires as soon as any response arrives, before the
                        // result is checked, and only when the view also implements
                        // IUnitePayUtils.
                        if (view is IUnitePayUtils) {
                            view.requestPaySuccess(payType)
                        }
                        if (t != null) {
                            // On success, toPay gets params, the serialized pullParams, tradeNo
                            // and paySn, with nulls replaced by empty strings; the final argument,
                            // which the mini-program branch fills with the order id, is empty
                            // here.
                            if (t.isSuccess && t.result != null) {
                                val params = t.result!!.params
                                mView.toPay(payType, params ?: "",
                                        JSONObject.toJSONString(t.result!!.pullParams) ?: "",
                                        t.result!!.tradeNo ?: "",
                                        t.result!!.paySn ?: "", "")
                            } else {
                                // A failed response shows the server message; a null response goes
                                // straight to hiding the loader.
                                view.showToast(t.message)
                            }
                        }
                        view.hideLoadingDelay()
                    }

                    // Errors only hide the loader, without a message or a toPay call.
                    override fun _onError(e: Throwable?) {
                        view.hideLoading()
                    }
                }
                )
        )
    }


    /**
     * Fetches the payment modes for a channel and shows them with fixed display names; for
     * example, modes "27", "1" and "2" yield a two-item list whose first item, mode "1", is
     * preselected.
     */
    override fun loadPayTypeList(forChannel: Int) {
        add(mPayRepository.getPayTypeList(null, forChannel).compose(RxSchedulers.io_main<PayTypeListEntity>()).subscribe(object : WrapperSubscriber<PayTypeListEntity>() {

            public override fun _onNext(t: PayTypeListEntity) {
                // On failure or an empty result nothing reaches the view, so whatever list it
                // already shows stays.
                if (t.isSuccess && t.result != null && t.result!!.isNotEmpty()) {
                    val resultList: ArrayList<PayTypeListEntity.DataItem> = ArrayList<PayTypeListEntity.DataItem>()


                    for (dataItem in t.result!!) {
                        // Mode "27" is always dropped and never offered.
                        if ("27" == dataItem.paymentMode) {
                            continue
                        }
                        if (dataItem.paymentMode != null) {
                            // The listed modes get these display names in place of the server's;
                            // any other mode keeps its own paymentName.
                            when (dataItem.paymentMode) {
                                "1" -> dataItem.paymentName = "微信支付"
                                "2" -> dataItem.paymentName = "支付宝支付"
                                "15" -> dataItem.paymentName = "京东支付"
                                "23" -> dataItem.paymentName = "支付宝支付"
                                "24" -> dataItem.paymentName = "微信支付"
                                "25" -> dataItem.paymentName = "和包支付"
                                "26" -> dataItem.paymentName = "云闪付"
                                "37" -> dataItem.paymentName = "中信银行"
                                "28" -> dataItem.paymentName = "招行一网通"
                            }
                        }
                        resultList.add(dataItem)
                    }
                    // Preselecting the first entry gives the adapter's chooseItem a value before
                    // any tap; if every mode was filtered out, an empty list is still passed on.
                    if (resultList.isNotEmpty()) {
                        resultList[0].isChecked = true
                    }
                    view.showPaymentList(resultList)
                }
            }

            public override fun _onError(e: Throwable) {

            }
        }))
    }

    /**
     * Routes by pay type: "3132" opens a dialog with no request or loader, "37" uses the ZX order
     * call, "41" to "44" use the promotions repository's mini-program call, and anything else uses
     * startUniteOrderPay.
     */
    override fun orderPay(orderId: String, payType: String, price: String) {
        if ("3132" == payType) {
            view.showDigitalPayDialog()
        } else {
            view.showLoading("")
            if ("37" == payType) {
                // Handled like uniteOrderPayAndAutoPay, except that pullParams are serialized with
                // JsonUtils instead of fastjson.
                add(mPayRepository.startUniteOrderZxPay(orderId, payType, price)
                        .compose(RxSchedulers.io_main<UniteOrderZxPayResult>()).subscribe(object : WrapperSubscriber<UniteOrderZxPayResult?>() {
                            public override fun _onNext(t: UniteOrderZxPayResult?) {
                                if (view is IUnitePayUtils) {
                                    view.requestPaySuccess(payType)
                                }
                                if (t != null) {
                                    if (t.isSuccess && t.result != null) {
                                        val params = t.result!!.params
                                        mView.toPay(payType, params ?: "",
                                                JsonUtils.toJson(t.result!!.pullParams) ?: "",
                                                t.result!!.tradeNo ?: "",
                                                t.result!!.paySn ?: "", "")
                                    } else {
                                        view.showToast(t.message)
                                    }
                                }
                                view.hideLoadingDelay()
                            }

                            override fun _onError(e: Throwable?) {
                                view.hideLoading()
                            }
                        }
                        )
                )
            } else if (TextUtils.equals(payType, "41") || TextUtils.equals(payType, "42")
                    || TextUtils.equals(payType, "43") || TextUtils.equals(payType, "44")) {
                // Puts the whole serialized result in toPay's second argument, passes null for the
                // other payment fields and the order id last, and does not call requestPaySuccess.
                add(RepositoryProvider.providerPromotionsRepository().startMiniProgramPay(payType, orderId)
                        .compose(RxSchedulers.io_main<MiniProgramPayResult?>()).subscribe(object : WrapperSubscriber<MiniProgramPayResult>() {
                            public override fun _onNext(t: MiniProgramPayResult?) {
                                if (t != null) {
                                    if (t.isSuccess) {
                                        mView.toPay(payType,
                                                JsonUtils.toJson(t.result), null, null, null, orderId)
                                    } else {
                                        view.showToast(t.message)
                                    }
                                }
                                view.hideLoadingDelay()
                            }

                            override fun _onError(e: Throwable) {
                                view.hideLoading()
                            }
                        }))
            } else {
                add(mPayRepository.startUniteOrderPay(orderId, payType, price)
                        .compose(RxSchedulers.io_main<UniteOrderPayResult>()).subscribe(object : WrapperSubscriber<UniteOrderPayResult?>() {
                            public override fun _onNext(t: UniteOrderPayResult?) {
                                if (view is IUnitePayUtils) {
                                    view.requestPaySuccess(payType)
                                }
                                if (t != null) {
                                    if (t.isSuccess && t.result != null) {
                                        val params = t.result!!.params
                                        mView.toPay(payType, params ?: "",
                                                JsonUtils.toJson(t.result!!.pullParams) ?: "",
                                                t.result!!.tradeNo ?: "",
                                                t.result!!.paySn ?: "", "")
                                    } else {
                                        view.showToast(t.message)
                                    }
                                }
                                view.hideLoadingDelay()
                            }

                            override fun _onError(e: Throwable?) {
                                view.hideLoading()
                            }
                        }
                        )
                )
            }
        }
    }

    /**
     * Only modes "1" and "24" count, the two that loadPayTypeList gives the same display name.
     */
    override fun isWxPay(payMode: String): Boolean {
        return "1" == payMode || "24" == payMode
    }

    /**
     * Makes no request; the view is told at once that the app id is set.
     */
    override fun getWxAppId() {
        view.setAppIdSuccess()
    }

    override fun getCMBAppId() {
        view.showLoading("")
        // Requests the id for mode "28"; an empty appId only hides the loader, so no
        // setAppIdSuccess follows.
        add(mPayRepository.getCMBAppId("28")
                .compose(RxSchedulers.io_main<AppIdEntity>()).subscribe(object : WrapperSubscriber<AppIdEntity>() {
                    override fun _onNext(t: AppIdEntity) {
                        if (t.isSuccess) {
                            val appId = t.result!!.appId
                            if (appId.isEmpty()) {
                                view.hideLoading()
                                return
                            }
                            view.setAppIdSuccess()
                        } else {
                            view.showToast(t.message)
                            view.hideLoadingDelay()
                        }
                    }

                    override fun _onError(e: Throwable) {
                        view.hideLoading()
                    }
                }
                )
        )
    }


    /**
     * The list goes to showDigitalPaymentList as received, without the filtering, renaming or
     * preselection that loadPayTypeList applies.
     */
    override fun getDigitalPayModeList() {
        add(mPayRepository.getDigitalPatModeList().compose(RxSchedulers.io_main<PayTypeListEntity>())
                .subscribe(object : WrapperSubscriber<PayTypeListEntity>() {

                    public override fun _onNext(t: PayTypeListEntity) {
                        if (t.isSuccess && t.result != null) {
                            mView.showDigitalPaymentList(t.result!!)
                        }
                    }

                    public override fun _onError(e: Throwable) {}
                }))
    }


    /**
     * A non-success response or a null result maps to showZxPayResultError; this call shows no
     * loader.
     */
    override fun getZxPayResult(paySn: String) {
        add(mPayRepository.getZxPayResult(paySn).compose(RxSchedulers.io_main<ZxPayEntity>()).subscribe(object : WrapperSubscriber<ZxPayEntity>() {
            public override fun _onNext(t: ZxPayEntity) {
                if (t.isSuccess && t.result != null) {
                    mView.showZxPayResult(t)
                } else {
                    mView.showZxPayResultError()
                }
            }

            public override fun _onError(e: Throwable) {

            }
        }))
    }

    /**
     * The payment counts as done only when the request succeeds and result.state is 1; any other
     * state, or a request error, shows the mini-program pay error.
     */
    override fun queryOrderStatus(orderId: String) {
        getView().showLoading("")
        add(mPayRepository.queryOrderStatus(orderId).compose(RxSchedulers.io_main<QueryOrderStatusResult>()).subscribe(object : WrapperSubscriber<QueryOrderStatusResult>() {
            public override fun _onNext(t: QueryOrderStatusResult) {
                // The loader is hidden first, so either outcome callback runs with it already
                // gone.
                getView().hideLoading()
                if (t.isSuccess && t.result!!.state == 1) {
                    mView.showMiniProgramPaySuccess()
                } else {
                    mView.showMiniProgramPayError()
                }
            }

            public override fun _onError(e: Throwable) {
                getView().hideLoading()
                mView.showMiniProgramPayError()
            }
        }))
    }
}
