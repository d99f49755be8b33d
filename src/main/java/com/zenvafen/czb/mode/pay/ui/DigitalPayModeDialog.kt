package com.zenvafen.czb.mode.pay.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber
import com.zenvafen.czb.mode.pay.R
import com.zenvafen.czb.mode.pay.bean.PayTypeListEntity
import com.zenvafen.czb.mode.pay.bean.UniteOrderPayResult
import com.zenvafen.czb.mode.pay.common.RepositoryProvider

/**
 * The digital-RMB wallets of an order: a chosen one orders the pay and starts it; jumpPay tells
 * whoever closes this dialog that a pay went on.
 */
class DigitalPayModeDialog(private val activity: Activity, private val orderId: String, private val price: String) : Dialog(activity) {

    var jumpPay = false
    private val repository = RepositoryProvider.providerPromotionsRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.py_activity_credit_payment_switch)
        val list = findViewById<LinearLayout>(R.id.ll_credit_auth)
        findViewById<com.eldaza.chezhubang.base.widget.TitleBar>(R.id.title_bar).setLeftClickListener { dismiss() }
        repository.getDigitalPatModeList().compose(RxSchedulers.io_main<PayTypeListEntity>())
                .subscribe(object : WrapperSubscriber<PayTypeListEntity>() {
                    override fun _onNext(t: PayTypeListEntity) {
                        for (item in t.result ?: emptyList()) {
                            val row = layoutInflater.inflate(R.layout.py_item_credit_auth, list, false) as TextView
                            row.text = item.paymentName
                            row.setOnClickListener { pay(item.paymentMode) }
                            list.addView(row)
                        }
                    }

                    override fun _onError(e: Throwable) {}
                })
    }

    private fun pay(payType: String) {
        repository.startUniteOrderPay(orderId, payType, price).compose(RxSchedulers.io_main<UniteOrderPayResult>())
                .subscribe(object : WrapperSubscriber<UniteOrderPayResult>() {
                    override fun _onNext(t: UniteOrderPayResult) {
                        val result = t.result ?: return
                        jumpPay = true
                        RealPayActivity.start(activity, payType, result.params ?: "", null, result.tradeNo, result.paySn, orderId)
                        dismiss()
                    }

                    override fun _onError(e: Throwable) {}
                })
    }
}
