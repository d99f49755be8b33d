package com.zenvafen.czb.mode.pay.ui.creditpaymentswitch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrivia.easypay.core.ReqResult
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity
import com.eldaza.chezhubang.base.paymanager.pay.OnPayCompletedCallback
import com.eldaza.chezhubang.base.paymanager.pay.PayManager
import com.eldaza.chezhubang.base.widget.TitleBar
import com.zenvafen.czb.mode.pay.R
import com.zenvafen.czb.mode.pay.bean.UniteOrderPayResult
import org.greenrobot.eventbus.EventBus

/**
 * The credit-pay switch screen, the view of CreditPaymentSwitchPresenter: one row a pay method.
 * A row not yet authorised asks for its authorisation (WeChat "51", Alipay "52", others through
 * Alipay's page) and checks it; an authorised row that is not the chosen one becomes the chosen
 * one.
 */
class CreditPaymentSwitchActivity : BaseAppActivity<CreditPaymentSwitchContract.Presenter>(), CreditPaymentSwitchContract.View {

    private lateinit var llCreditAuth: LinearLayout
    private var needClose = false
    private var clickable = true
    private var authPayType = ""

    companion object {
        @JvmStatic
        fun start(context: Context, needClose: Boolean) {
            val intent = Intent(context, CreditPaymentSwitchActivity::class.java).putExtra("needClose", needClose)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun setContentView() {
        setContentView(R.layout.py_activity_credit_payment_switch)
    }

    override fun getIntentFromIntent() {
        needClose = intent.getBooleanExtra("needClose", false)
    }

    override fun getIntentFromScheme() {}

    override fun configView() {
        findViewById<TitleBar>(R.id.title_bar).setLeftClickListener { finish() }
        llCreditAuth = findViewById(R.id.ll_credit_auth)
        CreditPaymentSwitchPresenter(this)
    }

    override fun initData() {
        mPresenter?.creditAuthList()
    }

    override fun showCreditAuthList(list: MutableList<CreditAuth.Result>) {
        llCreditAuth.removeAllViews()
        for (item in list) {
            val row = layoutInflater.inflate(R.layout.py_item_credit_auth, llCreditAuth, false) as TextView
            val state = if (!item.authStatus) "去授权" else if (item.checkStatus) "已选" else "已授权"
            row.text = "${item.payTypeName}  ${item.payTypeDesc}  $state"
            row.isSelected = item.checkStatus
            row.setOnClickListener { onRowClick(item) }
            llCreditAuth.addView(row)
        }
    }

    private fun onRowClick(item: CreditAuth.Result) {
        if (!clickable) return
        authPayType = item.payType
        when {
            item.authStatus && !item.checkStatus -> mPresenter?.modifyAuthPayType(item.payType)
            item.authStatus -> {}
            item.payType == "51" -> mPresenter?.toWxCreditAuth(item.payType)
            item.payType == "52" -> mPresenter?.toAliCreditAuth(item.payType)
            else -> mPresenter?.toAliHuaZhiCreditAuth(item.payType)
        }
    }

    /** Runs the pay method's authorisation; a granted one is checked with the server. */
    private fun creditPay(param: String?) {
        PayManager.creditPay(this, authPayType, param ?: "", object : OnPayCompletedCallback {
            override fun onPayCompleted(result: ReqResult, resultStr: String) {
                if (result.isSuccess) {
                    mPresenter?.checkCreditAuthStatus(authPayType)
                } else {
                    showToast(result.message ?: "授权未完成")
                    mPresenter?.creditAuthClickEnable(true)
                }
            }
        })
    }

    override fun showAliCreditAuth(result: UniteOrderPayResult.Result) = creditPay(result.param)

    override fun showWxCreditAuth(result: UniteOrderPayResult.Result) = creditPay(result.param)

    override fun showAliHuaZhiCreditAuth(result: UniteOrderPayResult.Result) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(result.param)))
        } catch (e: Exception) {
            showToast("未检测到支付宝客户端")
        }
        mPresenter?.creditAuthClickEnable(true)
    }

    override fun showCreditAuthClickEnable(clickable: Boolean) {
        this.clickable = clickable
    }

    override fun showModifyAuthPayType() {
        mPresenter?.creditAuthList()
    }

    override fun sendCreditAuthSuccessEvent(payType: String) {
        EventBus.getDefault().post(EventMessageEntity("creditAuthSuccess", payType))
        if (needClose) finish() else mPresenter?.creditAuthList()
    }
}
