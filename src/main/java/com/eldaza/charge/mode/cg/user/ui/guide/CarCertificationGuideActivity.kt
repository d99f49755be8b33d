/*
 * Shows a guide screen that comes before vehicle certification. It reads an auth type from the
 * launching intent's extras or from its URI query, and uses that type to decide which layout
 * sections are shown and which screen comes next. Ticking the agreement checkbox calls
 * setLoginEnable, which sets isConfirmEnable. The throttled confirm-click stream checks that flag
 * before it forwards the original extras to the next certification activity.
 */
package com.eldaza.charge.mode.cg.user.ui.guide

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.eldaza.charge.mode.cg.user.R
import com.eldaza.charge.mode.cg.user.common.RepositoryProvider
import com.eldaza.charge.mode.cg.user.component.ComponentService
import com.eldaza.charge.mode.cg.user.databinding.UsActivityCarCertificationGuideBinding
import com.eldaza.charge.mode.cg.user.ui.carcertificat.idcard.UserIDCardCertificationActivity
import com.eldaza.charge.mode.cg.user.ui.carcertificat.normal.OrdinaryCarActivity
import com.eldaza.charge.mode.cg.user.ui.selectcar.SelectCarTypeEntity
import com.eldaza.charge.mode.cg.user.ui.selectcar.SelectCarUseContract
import com.eldaza.charge.mode.cg.user.ui.selectcar.SelectCarUsePresenter
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.jakewharton.rxbinding.view.RxView

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import rx.android.schedulers.AndroidSchedulers

/**
 * Function:车辆认证指南
 */
class CarCertificationGuideActivity : BaseAppActivity<SelectCarUseContract.Presenter>(), SelectCarUseContract.View {
    override fun showCarTypeList(list: ArrayList<SelectCarTypeEntity.ResultBean.ItemsBean>) {
    }

    override fun showTips(tip: String) {
    }


    companion object {
        /**
         * The same key is used as the bundle extra name and as the URI query parameter name, so
         * both entry paths fill certificationType.
         */
        const val AUTH_TYPE = "authType"
        const val CERTIFICATION_TYPE_COMMERCIAL = "1"//公车认证
        const val CERTIFICATION_TYPE_EXPRESS = "2"//快车认证
        const val CERTIFICATION_TYPE_TAXI = "3"//出租车
        const val CERTIFICATION_TYPE_PRIVATE = "4"//私车认证
    }


    private lateinit var mBindView: UsActivityCarCertificationGuideBinding

    /**
     * Stays empty when neither source supplies a type. Then no branch of the visibility switch
     * matches, the layout keeps its default visibility, and confirm opens OrdinaryCarActivity.
     */
    private var certificationType = ""

    /**
     * Starts false, so confirm taps do nothing until the agreement checkbox has been checked.
     */
    private var isConfirmEnable: Boolean = false//是否可以进入下一步


    override fun getIntentFromIntent() {
        intent.extras?.let {
            // The default of "" means a bundle without the key gives an empty type rather than
            // null.
            certificationType = it.getString(AUTH_TYPE, "")
        }
    }

    override fun getIntentFromScheme() {
        intent.data?.let {
            // A missing query parameter gives null, which is mapped to "" to keep the field
            // non-null.
            certificationType = it.getQueryParameter(AUTH_TYPE) ?: ""
        }
    }

    override fun setContentView() {
        mBindView = DataBindingUtil.setContentView(this, R.layout.us_activity_car_certification_guide)
    }

    override fun initData() {
        mPresenter?.getCertificationTips("tips_2")
    }

    override fun configView() {
        SelectCarUsePresenter(this, RepositoryProvider.providerUserRepository())
        initToolBar(mBindView.toolbar, true, "")
        //根据类型显示相应的View
        when (certificationType) {
            // For example, type "4" shows otherLL and hides the express section, the ID-card rows,
            // the taxi rows and the hint bar. Type "2" does the reverse for otherLL and expressLL.
            CERTIFICATION_TYPE_COMMERCIAL -> {
                //车主认证
                visible(mBindView.otherLL)
                gone(mBindView.expressLL, mBindView.taxiTV, mBindView.taxiIV)
            }

            CERTIFICATION_TYPE_EXPRESS -> {
                // 快车
                gone(mBindView.otherLL)
                visible(mBindView.expressLL)
            }
            CERTIFICATION_TYPE_TAXI -> {
                //出租车
                visible(mBindView.otherLL)
                gone(mBindView.expressLL)
            }
            CERTIFICATION_TYPE_PRIVATE -> {
                //私车
                visible(mBindView.otherLL)
                gone(mBindView.expressLL, mBindView.idcardTV, mBindView.idcardIV, mBindView.taxiTV, mBindView.taxiIV, mBindView.llCarCertificationGuideHint)
            }
        }


        // throttleFirst drops any tap within one second of an accepted tap, so a quick double tap
        // cannot open the next screen twice.
        RxView.clicks(mBindView.tvCarCertificationGuideConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (isConfirmEnable) {
                        //可以点击的状态
                        val intent = if (certificationType == CERTIFICATION_TYPE_EXPRESS) {
                            //身份证认证
                            Intent(this@CarCertificationGuideActivity, UserIDCardCertificationActivity::class.java)
                        } else {
                            //车辆认证
                            Intent(this@CarCertificationGuideActivity, OrdinaryCarActivity::class.java)
                        }
                        // Forwards the launching extras, including authType, to the next screen. A
                        // scheme launch may have no extras, and then an empty Bundle is sent.
                        intent.putExtras(this@CarCertificationGuideActivity.intent.extras ?: Bundle())
                        this@CarCertificationGuideActivity.intentJump(intent)
                    }

                }

        //关闭提示栏
        mBindView.ivCertificationGuideHintClose.setOnClickListener { gone(mBindView.llCarCertificationGuideHint) }

        //同意协议
        mBindView.agreeLL.setOnClickListener { mBindView.agreementCB.performClick() }
        // The surrounding row and the agreement text both call performClick on the checkbox. That
        // toggles it and fires its checked listener, so every path goes through setLoginEnable.
        mBindView.tvConfirmView.setOnClickListener { mBindView.agreementCB.performClick() }

        //协议勾选
        mBindView.agreementCB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                setLoginEnable(true)
            } else {
                setLoginEnable(false)
            }
        }

        //车辆相关的消息
        mBindView.tvCarMsg.setOnClickListener {
            add(ComponentService.getPromotionsCaller(this@CarCertificationGuideActivity)
                    .startBaseWebActivity("", "", 202118)
                    .subscribe())
        }
    }


    /***
     * 根据协议勾选设置下一步按钮状态
     */
    private fun setLoginEnable(isSelect: Boolean) {
        // The text colour is white in both branches; only the background drawable shows whether
        // the button is enabled.
        isConfirmEnable = isSelect
        if (isSelect) {
            mBindView.tvCarCertificationGuideConfirm.run {
                setTextColor(ContextCompat.getColor(this@CarCertificationGuideActivity, R.color.base_white))
                setBackgroundResource(R.drawable.us_shape_login_back_enable)
            }
        } else {
            mBindView.tvCarCertificationGuideConfirm.run {
                setTextColor(ContextCompat.getColor(this@CarCertificationGuideActivity, R.color.base_white))
                setBackgroundResource(R.drawable.us_shape_login_back)
            }
        }
    }

}
