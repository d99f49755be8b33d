/*
 * Drives a credit-payment authorization screen. Each presenter method shows loading, requests data
 * from the pay repository through RxSchedulers.io_main, and reports the outcome back to the view.
 * Listing authorization options, starting an authorization for a pay type, changing the authorized
 * pay type and confirming authorization status are separate requests. They share only the view and
 * the lazily built repository. The three authorization starters disable the view's authorization
 * click before requesting and re-enable it only on failure, so after a success it stays disabled
 * until creditAuthClickEnable(true) is called again. Every subscription is passed to the base
 * presenter's add.
 */
package com.zenvafen.czb.mode.pay.ui.creditpaymentswitch

import android.text.TextUtils
import com.zenvafen.czb.mode.pay.repository.PayDataSource
import com.zenvafen.czb.mode.pay.repository.RepositoryProvider
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import rx.functions.Action1

class CreditPaymentSwitchPresenter(val view: CreditPaymentSwitchContract.View) : BasePresenter<CreditPaymentSwitchContract.View>(view), CreditPaymentSwitchContract.Presenter {

    /**
     * Built on first use, so the provider is not called until the first request reaches the
     * repository.
     */
    private val repository: PayDataSource by lazy {
        RepositoryProvider.providerPayRepository()
    }

    override fun creditAuthList() {
        view.showLoading("")
        add(repository.creditAuthList().compose(RxSchedulers.io_main())
                .subscribe(Action1 { creditAuth ->
                    view.hideLoading()
                    // An empty result list is treated like a failure: loading is hidden but the
                    // list is not shown, and an error only hides loading without any message.
                    if (creditAuth.isSuccess && creditAuth.result.isNotEmpty()) {
                        view.showCreditAuthList(creditAuth.result)
                    }
                }, Action1 { e -> view.hideLoading() }))
    }

    override fun toAliCreditAuth(payType: String) {
        view.showLoading("")
        // Disabled before the request so repeated taps cannot start parallel authorizations; both
        // failure paths below re-enable it.
        creditAuthClickEnable(false)
        add(repository.creditPayAuth(payType, null).compose(RxSchedulers.io_main())
                .subscribe(Action1 { uniteOrderPayResultResponse ->
                    view.hideLoading()
                    if (uniteOrderPayResultResponse.isSuccess && uniteOrderPayResultResponse.result != null) {
                        view.showAliCreditAuth(uniteOrderPayResultResponse.result)
                    } else {
                        view.showToast("获取授权失败")
                        creditAuthClickEnable(true)
                    }
                }, Action1 { throwable ->
                    view.hideLoading()
                    view.showToast("获取授权失败")
                    creditAuthClickEnable(true)
                }))
    }

    override fun toAliHuaZhiCreditAuth(payType: String) {
        view.showLoading("")
        creditAuthClickEnable(false)
        // Unlike the other two authorization starters, this one passes a URI as the second
        // argument and also requires a non-empty param in the result before handing it to the
        // view.
        add(repository.creditPayAuth(payType, "fleetingpower://pay/authCreditPay").compose(RxSchedulers.io_main())
                .subscribe(Action1 { uniteOrderPayResultResponse ->
                    view.hideLoading()
                    if (uniteOrderPayResultResponse.isSuccess && uniteOrderPayResultResponse.result != null
                            && !TextUtils.isEmpty(uniteOrderPayResultResponse.result.param)) {
                        view.showAliHuaZhiCreditAuth(uniteOrderPayResultResponse.result)
                    } else {
                        view.showToast("获取授权失败")
                        creditAuthClickEnable(true)
                    }
                }, Action1 { throwable ->
                    view.hideLoading()
                    view.showToast("获取授权失败")
                    creditAuthClickEnable(true)
                }))
    }

    override fun toWxCreditAuth(payType: String) {
        view.showLoading("")
        creditAuthClickEnable(false)
        add(repository.creditPayAuth(payType, null).compose(RxSchedulers.io_main())
                .subscribe(Action1 { uniteOrderPayResultResponse ->
                    view.hideLoading()
                    if (uniteOrderPayResultResponse.isSuccess && uniteOrderPayResultResponse.result != null) {
                        view.showWxCreditAuth(uniteOrderPayResultResponse.result)
                    } else {
                        view.showToast("获取授权失败")
                        creditAuthClickEnable(true)
                    }
                }, Action1 { throwable ->
                    view.hideLoading()
                    view.showToast("获取授权失败")
                    creditAuthClickEnable(true)
                }))
    }

    /**
     * Forwards the flag to the view; the authorization methods call it with false before each
     * request and with true on any failure.
     */
    override fun creditAuthClickEnable(clickable: Boolean) {
        view.showCreditAuthClickEnable(clickable)
    }

    override fun modifyAuthPayType(payType: String) {
        view.showLoading("")
        add(repository.modifyAuthPayType(payType).compose(RxSchedulers.io_main())
                .subscribe(Action1 { baseEntity ->
                    view.hideLoading()
                    if (baseEntity.isSuccess) {
                        view.showModifyAuthPayType()
                    } else {
                        // Server-side failures show the returned message, while thrown errors only
                        // hide loading.
                        view.showToast(baseEntity.message)
                    }
                }, Action1 { throwable -> view.hideLoading() }))
    }

    override fun checkCreditAuthStatus(payType: String) {
        view.showLoading("")
        add(repository.getCreditPayAuthState(payType).compose(RxSchedulers.io_main())
                .subscribe(Action1 { creditPayEntityResponse ->
                    view.hideLoading()
                    // On success only the requested pay type is passed on through the view's
                    // event; the response body is not used.
                    if (creditPayEntityResponse.isSuccess) {
                        view.sendCreditAuthSuccessEvent(payType)
                    } else {
                        view.showToast(creditPayEntityResponse.message)
                    }
                }, Action1 { throwable -> view.hideLoading() }))
    }
}
