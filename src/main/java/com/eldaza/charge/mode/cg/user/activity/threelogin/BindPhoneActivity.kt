package com.eldaza.charge.mode.cg.user.activity.threelogin

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.eldaza.charge.mode.cg.user.R
import com.eldaza.charge.mode.cg.user.bean.VerificationCodeEntity
import com.eldaza.charge.mode.cg.user.bean.login.RequestAlipayRegisterAuthBean
import com.eldaza.charge.mode.cg.user.bean.login.RequestRegisterAuthBean
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity
import com.eldaza.charge.mode.cg.user.common.RepositoryProvider
import com.eldaza.charge.mode.cg.user.contract.BindPhoneContract
import com.eldaza.charge.mode.cg.user.databinding.UsActivityBindPhoneBinding
import com.eldaza.charge.mode.cg.user.presenter.BindPhonePresenter
import com.eldaza.charge.service_user.UserService
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.util.SchemeUtil
import com.ishumei.smantifraud.SmAntiFraud
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Binds a phone to a WeChat or Alipay sign-in that has none (the login's code 201): the phone gets
 * an SMS code, and phone, code and the sign-in's token sign the user in. Returns RESULT_OK.
 */
class BindPhoneActivity : BaseAppActivity<BindPhoneContract.Presenter?>(), BindPhoneContract.View {
    private lateinit var mBinding: UsActivityBindPhoneBinding
    private var isAlipay = false
    private var token = ""
    private var schemeUrl = ""

    override fun setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.us_activity_bind_phone)
    }

    override fun getIntentFromIntent() {
        isAlipay = intent.getBooleanExtra(KEY_IS_ALIPAY, false)
        token = intent.getStringExtra(KEY_TOKEN) ?: ""
        schemeUrl = intent.getStringExtra(KEY_SCHEME_URL) ?: ""
    }

    override fun getIntentFromScheme() {}

    override fun configView() {
        BindPhonePresenter(this, RepositoryProvider.providerUserRepository(), this)
        mBinding.titleBar.setTitle(R.string.us_bind_phone)
        mBinding.titleBar.setLeftClickListener { finish() }
        mBinding.inputPhoneET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) visible(mBinding.deleteIV) else gone(mBinding.deleteIV)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        mBinding.deleteIV.setOnClickListener { mBinding.inputPhoneET.setText("") }
        mBinding.getVerifyCodeTV.setOnClickListener {
            mPresenter?.loadDataSenMsg(mBinding.inputPhoneET.text.toString())
        }
        mBinding.loginTV.setOnClickListener { bind() }
    }

    override fun initData() {}

    private fun bind() {
        val phone = mBinding.inputPhoneET.text.toString()
        val code = mBinding.inputCodeET.text.toString()
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.us_verificationNull))
            return
        }
        mBinding.loginTV.isEnabled = false
        if (isAlipay) {
            mPresenter?.alipayBindPhone(RequestAlipayRegisterAuthBean().apply {
                this.phone = phone; phoneCode = code; aliToken = token; equipmentId = SmAntiFraud.getDeviceId()
            })
        } else {
            mPresenter?.wxBindPhone(RequestRegisterAuthBean().apply {
                this.phone = phone; phoneCode = code; wechatToken = token; equipmentId = SmAntiFraud.getDeviceId()
            })
        }
    }

    override fun loadDataSendMsgSuc(entity: VerificationCodeEntity) {
        mBinding.getVerifyCodeTV.isEnabled = false
        add(Observable.interval(0, 1, TimeUnit.SECONDS).take(61)
                .map { 60 - it.toInt() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    mBinding.getVerifyCodeTV.isEnabled = true
                    mBinding.getVerifyCodeTV.text = getString(R.string.getVerifyCodeAgain)
                }
                .subscribe { mBinding.getVerifyCodeTV.text = getString(R.string.us_make_out_count, it) })
        mBinding.getVerifyCodeTV.setTextColor(ContextCompat.getColor(this, R.color.base_color_999999))
    }

    override fun loadDataSendMsgErr(error: String) {
        if (!TextUtils.isEmpty(error)) showToast(error)
    }

    override fun bindPhoneSuc(entity: ResponsePhoneLoginEntity) {
        UserService.sendLoginSuccessListener()
        SchemeUtil.startUri(this, schemeUrl)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun bindPhoneErr(error: String) {
        mBinding.loginTV.isEnabled = true
        if (!TextUtils.isEmpty(error)) showToast(error)
    }

    override fun loadDataIKnow() {
        mBinding.loginTV.isEnabled = true
    }

    companion object {
        private const val KEY_IS_ALIPAY = "isAlipay"
        private const val KEY_TOKEN = "token"
        private const val KEY_SCHEME_URL = "schemeUrl"

        @JvmStatic
        fun startBindPhoneActivity(activity: Activity, isAlipay: Boolean, token: String, schemeUrl: String, requestCode: Int) {
            val intent = Intent(activity, BindPhoneActivity::class.java)
                    .putExtra(KEY_IS_ALIPAY, isAlipay)
                    .putExtra(KEY_TOKEN, token)
                    .putExtra(KEY_SCHEME_URL, schemeUrl)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
