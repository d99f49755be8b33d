/*
 * Runs the login screen, which offers carrier one-click verification, SMS-code login, and WeChat
 * or Alipay login. The LoginVerification extra sets jumpCode, operator, securityNum and
 * mSchemeUrl, so getIntentFromIntent must run before initData, and setContentView must run before
 * configView, which reads mBinding. configView builds the PhoneLoginPresenter and registers with
 * EventBus. The presenter answers through the PhoneLoginContract.View callbacks here, while the
 * one-click path calls the repository directly. Panel, button and checkbox state all live in the
 * bound views, and LogoutControl.logout is cleared on every exit path. WeChat results arrive as an
 * EventBus event; Alipay results come back through mHandler.
 */
package com.eldaza.charge.mode.cg.user.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.VerifyListener

import com.alipay.sdk.app.AuthTask
import com.blankj.utilcode.util.AppUtils
import com.eldaza.charge.mode.cg.user.R
import com.eldaza.charge.mode.cg.user.activity.threelogin.BindPhoneActivity
import com.eldaza.charge.mode.cg.user.bean.VerificationCodeEntity
import com.eldaza.charge.mode.cg.user.bean.login.RequestAlipayAuthBean
import com.eldaza.charge.mode.cg.user.bean.login.RequestAuthBean
import com.eldaza.charge.mode.cg.user.bean.login.RequestLoginBean
import com.eldaza.charge.mode.cg.user.bean.login.ResponseAlipayConfig
import com.eldaza.charge.mode.cg.user.bean.login.ResponseLoginModeBean
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity
import com.eldaza.charge.mode.cg.user.common.RepositoryProvider
import com.eldaza.charge.mode.cg.user.component.ComponentService
import com.eldaza.charge.mode.cg.user.contract.PhoneLoginContract
import com.eldaza.charge.mode.cg.user.databinding.ActivityGyloginBinding
import com.eldaza.charge.mode.cg.user.presenter.PhoneLoginPresenter
import com.eldaza.charge.service_user.UserService
import com.eldaza.charge.service_user.bean.RequestGYLoginBean
import com.eldaza.charge.service_user.bean.RequestRiskBean
import com.eldaza.charge.service_user.bean.ResponseGYLoginEntity
import com.eldaza.charge.service_user.constants.GYRepositoryProvider
import com.eldaza.charge.service_user.util.GYUserUtils
import com.eldaza.chezhubang.base.base.application.MyApplication
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.config.LogoutControl
import com.eldaza.chezhubang.base.datatrack.TrackManager
import com.eldaza.chezhubang.base.dialog.KdOneClickLoginDialog
import com.eldaza.chezhubang.base.entity.BaseEntity
import com.eldaza.chezhubang.base.entity.common.LoginVerification
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity
import com.eldaza.chezhubang.base.reyun.ReYunApiManager
import com.eldaza.chezhubang.base.util.LogUtils
import com.eldaza.chezhubang.base.util.SchemeUtil
import com.eldaza.chezhubang.base.utils.DialogUtils
import com.eldaza.chezhubang.base.utils.ExpendTouchAreaUtils
import com.eldaza.chezhubang.base.utils.manager.MMKVManager
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber
import com.eldaza.chezhubang.push.Push
import com.zenrilix.android.service.datatrace.DataTrackManager
import com.zenrilix.android.service.map.LocationService
import com.zenrilix.android.service.share.utils.ShareAppUtils
import com.ishumei.smantifraud.SmAntiFraud
import com.jakewharton.rxbinding.view.RxView
import com.networkbench.agent.impl.NBSAppAgent
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.net.ConnectException
import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Func1

/**
 * mPresenter is nullable, so every presenter call uses ?. and is skipped silently when no
 * presenter is attached.
 */
class GYLoginActivity() : BaseAppActivity<PhoneLoginContract.Presenter?>(), PhoneLoginContract.View {
    private var loginVerification: LoginVerification? = null
    /**
     * A value of 1 opens the one-click panel and 2 opens the SMS panel. Any other value, including
     * the default 0 when the extra is missing, sets up neither panel and hides the third-party
     * rows in getLoginModeSuc.
     */
    private var jumpCode = 0
    /**
     * Passed to SchemeUtil.startUri after any successful login and to BindPhoneActivity, so the
     * user continues to this target once logged in.
     */
    private var mSchemeUrl = ""
    /**
     * Assigned only in moveViewToTargetView, which is why onDestroy checks isInitialized before
     * cancelling it.
     */
    private lateinit var downAnim: ObjectAnimator
    /**
     * Expected to be "CM", "CU" or "CT". Any other value makes the three operator helpers return
     * empty strings.
     */
    private var operator: String = ""
    private var securityNum: String = ""

    /**
     * finish() does not stop this method. When the extra is missing or the cast throws,
     * loginVerification stays null, the copy below is skipped, and every field keeps its default
     * while the activity is closing.
     */
    override fun getIntentFromIntent() {
        try{
            loginVerification = intent.getSerializableExtra(KEY_LOGIN_VERIFICATION) as LoginVerification?
            if (loginVerification==null){
                finish()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        if (loginVerification!=null){
            jumpCode = loginVerification!!.getJumpCode();
            mSchemeUrl = loginVerification!!.getSchemeUrl();
            operator = loginVerification!!.getOperator()
            securityNum = loginVerification!!.getSecurityNum()
        }
    }

    //处理支付宝授权结果
    private var mHandler = object : Handler() {
        // The Handler is built on the thread that creates the activity, so results posted from the
        // Alipay worker thread are handled here on that thread.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == SDK_AUTH_FLAG) {
                @Suppress("UNCHECKED_CAST")
                val authResult = msg.obj as? Map<String, String> ?: return
                val resultStatus = authResult["resultStatus"]
                // Takes the auth_code pair out of the result string. For example,
                // "success=true&auth_code=abc&user_id=1" splits into three parts, the second
                // matches, and "abc" remains once the prefix is removed.
                val authCode = authResult["result"]?.split("&")
                        ?.firstOrNull { it.startsWith("auth_code=") }
                        ?.removePrefix("auth_code=")
                // Only a resultStatus of "9000" together with a non-empty code leads to the Alipay
                // login request. Every other outcome is dropped without a message.
                if (TextUtils.equals(resultStatus, "9000") && !TextUtils.isEmpty(authCode)) {
                    mPresenter?.alipayAuthLogin(RequestAlipayAuthBean().apply { aliCode = authCode; equipmentId = SmAntiFraud.getDeviceId() })
                }
            }
        }
    }

    override fun getIntentFromScheme() {}
    override fun setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gylogin)
    }

    /**
     * Tips and login modes are requested on every path, including when neither panel initializer
     * runs.
     */
    override fun initData() {
        //初始化时默认显示
        visible(mBinding.layoutNew)
        LogUtils.i("登录页面来源：jumpCode=${jumpCode}")
        mPresenter?.getTips()
        // The one-click branch installs the toggle listener on buOtherLoginNewGy. The SMS branch
        // does not, so there only titleReturnNewPhone flips the panels.
        if (jumpCode == 1) {
            //极光 一键登录
            initELoginNew()
        } else if (jumpCode == 2) {
            //新的 验证码登录
            initPhoneCodeLoginNew()
        }
        mPresenter?.getLoginMode()

    }

    /**
     * Sets up the one-click panel. It shows the local-number section, hides the SMS form, fills
     * the number and operator labels through initPrivacyTvNew, and attaches the throttled
     * one-click button.
     */
    private fun initELoginNew(){
        //一键登录
        visible(mBinding.icGyLocalLoginNew)
        gone(mBinding.icGyOtherLoginNewPhone)
        mBinding.buOtherLoginNewGy.setOnClickListener {
            // The selected flag decides the panel: selected shows the SMS code form,
            // unselected shows the one-click section. The title return button below toggles the same
            // flag.
            mBinding.buOtherLoginNewGy.isSelected = !mBinding.buOtherLoginNewGy.isSelected
            if (mBinding.buOtherLoginNewGy.isSelected) {
                mBinding.buOtherLoginNewGy.setText("一键登录")
                gone(mBinding.icGyLocalLoginNew)
                visible(mBinding.icGyOtherLoginNewPhone)
            } else {
                mBinding.buOtherLoginNewGy.setText("其他登录方式")
                visible(mBinding.icGyLocalLoginNew)
                gone(mBinding.icGyOtherLoginNewPhone)
            }
        }

        // Loads the bold face from assets each time it is called. configViewNew loads the same
        // file again for the SMS fields.
        val typeface = Typeface.createFromAsset(assets, "font/Alibaba-PuHuiTi-Bold.ttf")
        mBinding.tvUserNumNewGy.setTypeface(typeface)

        // The listener does nothing. The checkbox state is only read when the one-click button is
        // tapped.
        mBinding.imgSelectNewGy.setOnCheckedChangeListener { _, _ -> }

        initPrivacyTvNew(mBinding.privacyTvNewGy)

        //极光本机号码认证
        RxView.clicks(mBinding.buLocalPhoneLoginNewGy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The checks run in order. The agreement checkbox comes first, then whether
                    // verification is possible on this device, and only then the real request. The
                    // two tracking calls after the when run on every tap, whatever branch was
                    // taken.
                    when {
                        //        未选中
                        !mBinding.imgSelectNewGy.isChecked -> {
                            // The tag "jgLogin" lets the dialog's confirm action call loginAuth
                            // once the user agrees.
                            noCheckBoxLoginDialogNew("jgLogin")
                        }
                        //        未安装SIM或未开启数据网络
                        !(JVerificationInterface.checkVerifyEnable(this)) -> {
                            showToast("请检查是否开启数据网络或使用801功能插入中国移动卡")
                            // loadIKnow is expected to come back through loadDataIKnow, which
                            // re-enables the SMS login button.
                            mPresenter?.loadIKnow()
                        }
                        else -> {
                            loginAuth()
                        }
                    }
                    TrackManager.loginPageClick("本机号码一键登录")
                    TrackManager.oneClickLogin();
                }
    }

    /**
     * Setting the flag to true keeps the toggle state in line with the visible SMS form, so the
     * first tap on titleReturnNewPhone switches to the one-click panel.
     */
    private fun initPhoneCodeLoginNew(){
        //验证码登录
        mBinding.buOtherLoginNewGy.isSelected = true
        visible(mBinding.icGyOtherLoginNewPhone)
        gone(mBinding.icGyLocalLoginNew)
    }

    /**
     * Registration here is paired with unregister in onDestroy. onEventWxAuthResult only receives
     * events between these two calls.
     */
    override fun configView() {
        EventBus.getDefault().register(this)
        PhoneLoginPresenter(this, RepositoryProvider.providerUserRepository(), this)
        configViewNew()
    }

    /**
     * Wires the SMS panel and the controls both panels share. The third-party and protocol buttons
     * on both panels are bound here, whichever panel initData opens.
     */
    private fun configViewNew(){
        // Each of these four controls gets the same extra touch margin of 100, passed to
        // ExpendTouchAreaUtils.
        ExpendTouchAreaUtils.expendTouchArea(mBinding.titleReturnNewPhone,100)
        ExpendTouchAreaUtils.expendTouchArea(mBinding.titleBarNewGy,100)
        ExpendTouchAreaUtils.expendTouchArea(mBinding.agreementCbNewPhone,100)
        ExpendTouchAreaUtils.expendTouchArea(mBinding.imgSelectNewGy,100)

        //退出登录
        mBinding.titleBarNewGy.setOnClickListener {
            // The flag is cleared before finish(). onBackPressed and onDestroy clear it the same
            // way, so the flag is reset whichever way the screen closes.
            if (LogoutControl.logout){
                LogoutControl.logout = false;
            }
            TrackManager.loginPageClick("关闭")
            finish()
        }
        //返回账号密码登录
        mBinding.titleReturnNewPhone.setOnClickListener {
            // Uses the same toggle logic as the buOtherLoginNewGy listener in initELoginNew, so
            // both controls keep the selected flag and the two panels in step.
            mBinding.buOtherLoginNewGy.isSelected = !mBinding.buOtherLoginNewGy.isSelected
            if (mBinding.buOtherLoginNewGy.isSelected) {
                mBinding.buOtherLoginNewGy.setText("一键登录")
                gone(mBinding.icGyLocalLoginNew)
                visible(mBinding.icGyOtherLoginNewPhone)
            } else {
                mBinding.buOtherLoginNewGy.setText("其他登录方式")
                visible(mBinding.icGyLocalLoginNew)
                gone(mBinding.icGyOtherLoginNewPhone)
            }
        }
        TrackManager.loginPageView();
        //设置提示文字大小
        setPhoneHint(mBinding.inputPhoneEtNewPhone)
        //设置提示文字大小
        setCodeHint(mBinding.inputCodeEtNewPhone)
        //隐私政策
        initPrivacyTvNewPhone(mBinding.privacyTvNewPhone)
        //手机号输入监听
        mBinding.inputPhoneEtNewPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Only the phone field drives the clear icon and the login button colour. For example,
            // typing one digit shows the icon and calls setLoginEnable(true), and clearing the
            // field hides it again.
            override fun onTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (sequence.length > 0) {
                    visible(mBinding.deleteIvNewPhone)
                } else {
                    gone(mBinding.deleteIvNewPhone)
                }
                setLoginEnable(sequence.length > 0)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        //验证码输入监听
        mBinding.inputCodeEtNewPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // The code field has no reaction of its own. An empty code is caught in loginNew
            // instead.
            override fun onTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {}
        })
        mBinding.deleteIvNewPhone.setOnClickListener {
            // Clearing the phone field fires its TextWatcher, which hides the clear icon and greys
            // the login button.
            mBinding.inputPhoneEtNewPhone.setText("")
            mBinding.inputCodeEtNewPhone.setText("")
        }
        mBinding.getVerifyCodeTvNewPhone.setOnClickListener {
            // The checks run in order: the number must be non-empty, exactly 11 characters, and
            // must not start with "12". For example, "12345678901" passes the length check but is
            // rejected at the prefix check. loginNew repeats these rules.
            if (TextUtils.isEmpty(mBinding.inputPhoneEtNewPhone.getText().toString())) {
                loadDataPhoneLoginErr(getString(R.string.us_phoneNumberNull))
                return@setOnClickListener
            }
            if (mBinding.inputPhoneEtNewPhone.getText().toString().length != 11) {
                loadDataPhoneLoginErr(getString(R.string.us_login_input_real_number))
                return@setOnClickListener
            }
            if (mBinding.inputPhoneEtNewPhone.getText().toString().substring(0, 2) == "12") {
                loadDataPhoneLoginErr(getString(R.string.us_login_input_real_number))
                return@setOnClickListener
            }
            if (!TextUtils.isEmpty(mBinding.inputPhoneEtNewPhone.getText().toString())) {
                mPresenter?.loadDataSenMsg(mBinding.inputPhoneEtNewPhone.getText().toString().takeIf { it.isNotBlank() }
                        ?: "")
            }
        }
        //立即登录
        RxView.clicks(mBinding.buLoginMomentNewPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // All login buttons, on either panel, check agreementCbNewPhone. The one-click
                    // button is the only one that checks imgSelectNewGy.
                    if (!mBinding.agreementCbNewPhone.isChecked()) {
                        noCheckBoxLoginDialogNew("phoneLogin");
                    } else {
                        loginNew();

                    }
                }
        //微信登录
        RxView.clicks(mBinding.wxTvNewGy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // This is the WeChat button on the one-click panel. It is gated by the SMS
                    // panel's checkbox, like its twin below.
                    if (!mBinding.agreementCbNewPhone.isChecked()) {
                        noCheckBoxLoginDialogNew("wxLogin");
                    } else {
                        wxLogin();
                    }
                }
        RxView.clicks(mBinding.wxTvNewPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!mBinding.agreementCbNewPhone.isChecked()) {
                        noCheckBoxLoginDialogNew("wxLogin");
                    } else {
                        wxLogin();
                    }
                }
        //支付宝登录

        RxView.clicks(mBinding.alipayTvNewGy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!mBinding.agreementCbNewPhone.isChecked()) {
                        noCheckBoxLoginDialogNew("alipayLogin");
                    } else {
                        alipayLogin();
                    }
                }
        RxView.clicks(mBinding.alipayTvNewPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!mBinding.agreementCbNewPhone.isChecked()) {
                        noCheckBoxLoginDialogNew("alipayLogin");
                    } else {
                        alipayLogin();
                    }
                }
        //协议选中勾选
        mBinding.agreementCbNewPhone.setOnCheckedChangeListener { buttonView, isChecked -> }
        //服务协议
        mBinding.tvKdProtocolNewPhone.setOnClickListener {
            TrackManager.loginPageClick("快电用户服务条款")
            // Opens the terms page with an empty name and url. Only the code 202001 selects it,
            // the same code generateSpan uses for the matching clickable span.
            add(ComponentService.getPromotionsCaller(this).startBaseWebActivity("", "", 202001).subscribe())
        }
        //隐私政策
        mBinding.tvPrivacyPolicyNewPhone.setOnClickListener {
            TrackManager.loginPageClick("快电隐私政策")
            add(ComponentService.getPromotionsCaller(this).startBaseWebActivity("", "", 202002).subscribe())
        }
        //文字样式
        val typeface = Typeface.createFromAsset(assets, "font/Alibaba-PuHuiTi-Bold.ttf")
        mBinding.inputPhoneEtNewPhone.setTypeface(typeface)
        mBinding.getVerifyCodeTvNewPhone.setTypeface(typeface)
        mBinding.inputCodeEtNewPhone.setTypeface(typeface)
    }

    /**
     * Asks the user to accept the terms before a login starts. The title depends on the method tag
     * and on which panel is visible. In this file, only the one-click panel gets an
     * operator-specific title and URL.
     */
    private fun noCheckBoxLoginDialogNew(isMethod:String){
        var title = ""
        var url = ""
        if(isMethod != "wxLogin" && isMethod != "alipayLogin"){
            // A "phoneLogin" tap comes from the SMS panel, where icGyLocalLoginNew is hidden, so
            // it gets the generic tip text and an empty URL. A "jgLogin" tap gets the operator's
            // terms name and link.
            if (mBinding.icGyLocalLoginNew.visibility == View.VISIBLE){
                title = String.format(getString(R.string.app_privity_dialog), getOperatorPrivacyName())
                url = getOperatorPrivacyUrl()
            }else title = getString(com.eldaza.charge.mode.cg.user.R.string.app_privity_dialog_tips)
        }else{
            title = getString(com.eldaza.charge.mode.cg.user.R.string.app_privity_dialog_tips)
        }
        // Of the two callbacks, the first does nothing. The second ticks agreementCbNewPhone and
        // then repeats the login the tag names. A tag outside the four listed only ticks the box.
        KdOneClickLoginDialog(this, {}, {
            mBinding.agreementCbNewPhone.isChecked = true
            if(isMethod == "jgLogin"){
                loginAuth();
            }else if(isMethod == "wxLogin"){
                wxLogin();
            }else if(isMethod == "alipayLogin"){
                alipayLogin();
            }else if(isMethod == "phoneLogin"){
                loginNew();
            }
        }, title, url).show()
    }

    /**
     * Starts WeChat authorization. Nothing in this method waits for an answer. The code comes back
     * as an EventBus event of type "wxAuthResult", handled in onEventWxAuthResult.
     */
    private fun wxLogin() {
        if (!ShareAppUtils.isInatallApp(this,
                        "com.tencent.mm", "YOUR_WECHAT_APP_ID")) {
            showToast(getString(R.string.us_please_install_wechat))
            return
        }
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")
        val sendAuth = SendAuth.Req()
        sendAuth.scope = "snsapi_userinfo"
        // The state is the current time in milliseconds as a string, so each request carries a
        // different value.
        sendAuth.state = System.currentTimeMillis().toString() + ""
        api.sendReq(sendAuth)
    }

    /**
     * This is only the first step. getAlipayConfigSuc runs the SDK on a worker thread, and
     * mHandler turns the result into alipayAuthLogin.
     */
    private fun alipayLogin() {
        mPresenter?.getAlipayConfig()
    }

    /**
     * Disables the button before validating. Each early return goes through loadDataPhoneLoginErr,
     * which re-enables it, and the success callback re-enables it too, so no path leaves it
     * disabled.
     */
    private fun loginNew() {
        mBinding.buLoginMomentNewPhone.setEnabled(false)
        var phone = mBinding.inputPhoneEtNewPhone.getText().toString()
        if (TextUtils.isEmpty(phone)) {
            loadDataPhoneLoginErr(getString(R.string.us_phoneNumberNull))
            return
        } else {
            if (phone.length != 11) {
                loadDataPhoneLoginErr(getString(R.string.us_login_input_real_number))
                return
            } else {
                if (phone.substring(0, 2) == "12") {
                    loadDataPhoneLoginErr(getString(R.string.us_login_input_real_number))
                    return
                }
            }
        }
        // The code is only checked for being non-empty. Its length and format are left to the
        // server.
        var verifyCode = mBinding.inputCodeEtNewPhone.getText().toString()
        if (TextUtils.isEmpty(verifyCode)) {
            loadDataPhoneLoginErr(getString(R.string.us_verificationNull))
            return
        }
        val requestLoginBean = RequestLoginBean()
        requestLoginBean.phoneNumber = phone
        requestLoginBean.code = verifyCode
        mPresenter?.loadDataPhoneLogin(requestLoginBean)
    }

    private fun setPhoneHint(tv: EditText) {
        val s = SpannableString(getString(R.string.us_input_phone_number))
        // The true flag makes the size 14 dip. Only the hint text gets this size, not the text the
        // user types.
        val ass = AbsoluteSizeSpan(14, true)
        s.setSpan(ass, 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.setHint(s)
    }

    private fun setCodeHint(tv: EditText) {
        val s = SpannableString(getString(R.string.us_input_verify_code))
        val ass = AbsoluteSizeSpan(14, true)
        s.setSpan(ass, 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.setHint(s)
    }

    /**
     * Tracks only the button's colour. Neither it nor setLoginEnable calls setEnabled, so the
     * button stays tappable and loginNew does its own checks.
     */
    private var isBuLoginMomentEnable = false

    fun setLoginEnable(clickEnable: Boolean) {
        // An SMS ban always wins. For example, a typed number with isSmsForbidden set to true
        // still gives false and the grey background.
        isBuLoginMomentEnable = clickEnable && !isSmsForbidden
        if (isBuLoginMomentEnable) {
            mBinding.buLoginMomentNewPhone.getDelegate()
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.base_colorPrimary))
        } else {
            mBinding.buLoginMomentNewPhone.getDelegate()
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.base_color_1fde1919))
        }
    }

    private val countPosition = 3

    /**
     * super runs first, so the flag is cleared while the activity is already finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (LogoutControl.logout) {
            LogoutControl.logout = false
        }
    }

    /**
     * Assigned in setContentView. Any method that touches it before then throws because it is
     * lateinit.
     */
    private lateinit var mBinding: ActivityGyloginBinding

    companion object {
        /**
         * The what value that getAlipayConfigSuc puts on its Message. mHandler ignores every other
         * value.
         */
        private val SDK_AUTH_FLAG = 2

        /**
         * Passed to BindPhoneActivity as the request code for the bind-phone screen.
         */
        private val BIND_PHONE_RESULT = 10123

        private val KEY_LOGIN_VERIFICATION = "loginVerification"
    }

    private var isFirstDataTrack = true
    /**
     * Each successful send starts a fresh countdown. The verify-code button is disabled during the
     * countdown, so two countdowns cannot overlap.
     */
    override fun loadDataSendMsgSuc(loginEntity: VerificationCodeEntity) {
        if (isFirstDataTrack) {
            isFirstDataTrack = false
        }
        setCountdownNew()
    }

    /**
     * interval(0, 1s).take(61) emits 0 to 60, which the map turns into 60 down to 0. The label
     * counts down once a second, and onCompleted then re-enables the button. doOnSubscribe
     * disables it before the first tick. The ticks come from RxJava's computation scheduler, so
     * observeOn moves them to the main thread before they touch views.
     */
    private fun setCountdownNew(){
        val subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map(object : Func1<Long, Int> {
                override fun call(elapsed: Long?): Int {
                    return (60 - elapsed!!.toInt())
                }

            })
            .doOnSubscribe(object : Action0 {
                override fun call() {
                    mBinding.getVerifyCodeTvNewPhone.setEnabled(false)
                    mBinding.getVerifyCodeTvNewPhone.text = getString(R.string.getVerifyCodeAgain)
                    mBinding.getVerifyCodeTvNewPhone.setTextColor(ContextCompat.getColor(this@GYLoginActivity, R.color.base_color_999999))
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Int> {
                override fun onCompleted() {
                    mBinding.getVerifyCodeTvNewPhone.setEnabled(true)
                    mBinding.getVerifyCodeTvNewPhone.text = getString(R.string.getVerifyCodeAgain)
                    mBinding.getVerifyCodeTvNewPhone.setTextColor(ContextCompat.getColor(this@GYLoginActivity, R.color.base_color_f36838))
                }

                override fun onError(e: Throwable) {
                    mBinding.getVerifyCodeTvNewPhone.setEnabled(true)
                }

                override fun onNext(t: Int?) {
                    mBinding.getVerifyCodeTvNewPhone.text = getString(R.string.us_make_out_count, t)
                }

            })
        // Handing the subscription to add() keeps it with the base activity rather than leaving it
        // as a loose reference.
        add(subscribe)
    }

    /**
     * Once set, the ban lasts for the life of the activity. Nothing in this file sets
     * isSmsForbidden back to false, so later text changes keep the login button grey.
     */
    override fun loadDataSendMsgForbidden(error: String) {
        isSmsForbidden = true
        mBinding.getVerifyCodeTvNewPhone.text = getString(R.string.us_get_verify_code)
        mBinding.getVerifyCodeTvNewPhone.setTextColor(ContextCompat.getColor(this, R.color.base_color_666666))
        setLoginEnable(false)
        if (!TextUtils.isEmpty(error)) {
            showToast(error)
        }
    }

    /**
     * Set only by loadDataSendMsgForbidden and read only in setLoginEnable.
     */
    private var isSmsForbidden = false

    /**
     * Empty tips use INVISIBLE, not GONE, so the tip row keeps its space. The page-view event is
     * only logged when a tip is actually shown.
     */
    override fun loadTips(tips: String?) {
        if (TextUtils.isEmpty(tips)) {
            mBinding.layoutTvLoginTipsNewGy.visibility = View.INVISIBLE
        } else {
            val logEventMap = HashMap<String, Any>()
            logEventMap["page_name"] = "注册登录页";
            DataTrackManager.newInstance().onPageViewDataTrackWithParams("login_tips_show", logEventMap)
            mBinding.layoutTvLoginTipsNewGy.visibility = View.VISIBLE
            mBinding.tvLoginTipsNewGy.text = tips
        }
    }

    /**
     * Re-enables both buttons, because either one may be disabled when the send fails: the login
     * button by loginNew, the verify-code button by a countdown.
     */
    override fun loadDataSendMsgErr(error: String) {
        mBinding.buLoginMomentNewPhone.setEnabled(true)
        mBinding.getVerifyCodeTvNewPhone.setEnabled(true)
        if (!TextUtils.isEmpty(error)) {
            showToast(error)
        }
    }

    /**
     * Acts only when the result is successful and has a non-empty userId. Otherwise it just
     * re-enables the button. Unlike loadDataGYLoginSuc, the risk report goes through the presenter
     * without location, and the screen closes right away instead of waiting for the report's
     * answer.
     */
    override fun loadDataPhoneLoginSuc(mobileNumber: String, loginEntity: ResponsePhoneLoginEntity?) {
        mBinding.buLoginMomentNewPhone.setEnabled(true)
        if (loginEntity?.isSuccess!!) {
            if (null != loginEntity.result && !TextUtils.isEmpty(loginEntity.result.userId)) {
                var riskBean = com.eldaza.charge.mode.cg.user.bean.login.RequestRiskBean()
                // Login type 1 marks a new registration and 2 an existing account.
                // loadDataGYLoginSuc uses the same split.
                if (loginEntity.result.isNewRegister()) {
                    riskBean.setLoginType(1)
                } else {
                    riskBean.setLoginType(2)
                }
                DataTrackManager.newInstance().bindUser(loginEntity.result.getUserId())
                NBSAppAgent.setUserIdentifier(loginEntity.result.getUserId())
                try {
                    // Builds a pair list with one device entry, for example
                    // [{"deviceIdType":1,"deviceId":"<id>"}], from the anti-fraud SDK's device id.
                    val pairs = JSONArray()
                    val device = JSONObject()
                    device.put("deviceIdType", 1)
                    device.put("deviceId", SmAntiFraud.getDeviceId())
                    pairs.put(device)
                    riskBean.setPairList(pairs.toString())
                    riskBean.setUserId(Integer.parseInt(loginEntity.result.userId))
                    riskBean.setUserClient(1001)
                    riskBean.setOperateSystemType(2)
                    riskBean.setPlatformType(10088001)
                    riskBean.setUserPhone(loginEntity.result.getPhone())
                    riskBean.setVersionApp(AppUtils.getAppVersionName())
                    riskBean.setClientIp("")
                    mPresenter?.kdRiskLogin(riskBean)

                    val subscribe = ComponentService.getMainCaller(this as Context).uploadDeviceInfo().subscribe()
                    add(subscribe)
                    UserService.sendLoginSuccessListener()

                    hideLoading()

                    // The scheme target opens before finish(), so the user lands on the requested
                    // page instead of the screen behind the login.
                    SchemeUtil.startUri(this, mSchemeUrl)
                    if (LogoutControl.logout) {
                        LogoutControl.logout = false
                    }
                    finish()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Shared by the local checks in loginNew and the send-code click and by presenter failures. In
     * all cases it restores the login button and shows any non-empty message.
     */
    override fun loadDataPhoneLoginErr(error: String) {
        mBinding.buLoginMomentNewPhone.setEnabled(true)
        if (!TextUtils.isEmpty(error)) {
            showToast(error)
        }
    }

    /**
     * A missing result is ignored. Otherwise the result's token, the provider flag and mSchemeUrl
     * go to BindPhoneActivity under BIND_PHONE_RESULT.
     */
    override fun loadDataWxBindPhone(isAlipay: Boolean, entity: ResponsePhoneLoginEntity?) {
        entity?.result ?: return
        BindPhoneActivity.startBindPhoneActivity(this, isAlipay, entity.result.token,
                        mSchemeUrl, BIND_PHONE_RESULT)
    }


    /**
     * authV2 blocks until the user finishes in the Alipay SDK, so it runs on a new thread, and the
     * result is sent through mHandler back to the main thread. An empty authInfo starts nothing.
     */
    override fun getAlipayConfigSuc(entity: ResponseAlipayConfig?) {
        val authInfo = entity?.result
        if (!TextUtils.isEmpty(authInfo)) {
            val authInfoRunnable = Runnable {
                val authTask = AuthTask(this@GYLoginActivity)
                //支付宝授权结果
                val authResult = authTask.authV2(authInfo, true)
                val msg = Message()
                msg.what = SDK_AUTH_FLAG
                msg.obj = authResult
                mHandler.sendMessage(msg)
            }
            // 在子线程中发起授权
            val authInfoThread = Thread(authInfoRunnable)
            authInfoThread.start()
        }
    }

    override fun getAlipayConfigErr(error: String) {
        if (!TextUtils.isEmpty(error)) {
            showToast(error)
        }
    }

    override fun getLoginModeSuc(loginModeBean: ResponseLoginModeBean?) {
        // A null or empty mode list hides both third-party rows. For example, ["alipay"] with
        // jumpCode 2 shows both rows with only the Alipay buttons, and hides the WeChat buttons
        // and the blankV spacers.
        if (loginModeBean == null || loginModeBean.result == null || loginModeBean.result.size <= 0) {
            gone(mBinding.loginModeLLNewGy, mBinding.loginModeLLNewPhone)
            return
        }
        if (jumpCode == 1 || jumpCode == 2) {
            if (loginModeBean.result.contains("wechat")) {
                if (loginModeBean.result.contains("alipay")){
                    // The blankV views are shown only when both providers are enabled. Each
                    // single-provider branch hides them.
                    visible(
                            mBinding.loginModeLLNewGy,mBinding.wxTvNewGy,mBinding.alipayTvNewGy,mBinding.blankVNewGy,
                            mBinding.loginModeLLNewPhone,mBinding.wxTvNewPhone,mBinding.alipayTvNewPhone,mBinding.blankVNewPhone
                    )
                }else{
                    visible(
                            mBinding.loginModeLLNewGy,mBinding.wxTvNewGy,
                            mBinding.loginModeLLNewPhone,mBinding.wxTvNewPhone
                    )
                    gone(mBinding.alipayTvNewPhone,mBinding.blankVNewPhone,mBinding.alipayTvNewGy,mBinding.blankVNewGy)
                }

            } else {
                if (loginModeBean.result.contains("alipay")){
                    visible(
                            mBinding.loginModeLLNewGy,mBinding.alipayTvNewGy,
                            mBinding.loginModeLLNewPhone,mBinding.alipayTvNewPhone
                    )
                    gone(mBinding.wxTvNewPhone,mBinding.blankVNewPhone,mBinding.wxTvNewGy,mBinding.blankVNewGy)
                }else gone(mBinding.loginModeLLNewGy, mBinding.loginModeLLNewPhone)
            }
        }else gone(mBinding.loginModeLLNewGy, mBinding.loginModeLLNewPhone) //跳转登录页不在展示三方登录

    }

    /**
     * On failure, both third-party rows are hidden, the same as an empty mode list.
     */
    override fun getLoginModeErr() {
        gone(mBinding.loginModeLLNewPhone,mBinding.loginModeLLNewGy)
    }

    /**
     * Answers loadIKnow, which the one-click button triggers when verification is not available.
     */
    override fun loadDataIKnow() {
        mBinding.buLoginMomentNewPhone.setEnabled(true)
    }


    /**
     * 本地号码一键登录
     */
    private fun loginAuth() {
        // The loading view stays up until the callback. Code 6000 passes content on as the token,
        // and every other code shows a toast and hides the loading view. The operator lambda
        // parameter is local and does not change the operator field.
        showLoading("")
        JVerificationInterface.loginAuth(this, 5000, VerifyListener { code, content, operator, obj ->
            if (code == 6000) {
                gyLoginSuccess(content)
            } else {
                showToast("一键登录异常,请使用其他账号登录")
                hideLoading()
            }
        })
    }

    /**
     * Moves the view along translationY from 0 to 10 to -10 over 1000 ms, then reverses, without
     * end until onDestroy cancels it.
     */
    private fun moveViewToTargetView(targetView: View) {
        downAnim = ObjectAnimator.ofFloat(targetView, "translationY", 0f, 10f, -10f)
        downAnim.repeatMode = ValueAnimator.REVERSE
        downAnim.repeatCount = ValueAnimator.INFINITE
        downAnim.interpolator = LinearInterpolator()
        downAnim.duration = 1000
        downAnim.start()
    }

    /**
     * LinkMovementMethod is needed for the ClickableSpans to receive taps. The text is cleared
     * before appending, so a second call does not double the sentence. With an unknown operator,
     * the first link reads "《》" with an empty URL.
     */
    private fun initPrivacyTvNew(privacyTextView: TextView) {
        privacyTextView.setLineSpacing(8f, 1f)
        privacyTextView.movementMethod = LinkMovementMethod.getInstance()
        // 隐私条款区域初始化
        privacyTextView.text = ""
        privacyTextView.append("阅读并同意")
        privacyTextView.append(generateSpan("《" + getOperatorPrivacyName() + "》", getOperatorPrivacyUrl(), 0))
        privacyTextView.append("和")
        privacyTextView.append(generateSpan("《快电用户服务条款》", "", 202001))
        privacyTextView.append(generateSpan("《快电隐私政策》", "", 202002))
        privacyTextView.append("并使用本机号码登录")

        //根据运营商显示账号
        mBinding.tvUserNumNewGy.setText(securityNum)
        mBinding.tvServiceNewGy.setText(getOperator())
    }

    /**
     * Same as initPrivacyTvNew, but without the operator terms, because the SMS path uses no
     * carrier verification.
     */
    private fun initPrivacyTvNewPhone(privacyTextView: TextView) {
        privacyTextView.setLineSpacing(8f, 1f)
        privacyTextView.movementMethod = LinkMovementMethod.getInstance()
        // 隐私条款区域初始化
        privacyTextView.text = ""
        privacyTextView.append("阅读并同意")
        privacyTextView.append(generateSpan("《快电用户服务条款》", "", 202001))
        privacyTextView.append("和")
        privacyTextView.append(generateSpan("《快电隐私政策》", "", 202002))
        privacyTextView.append("并使用本机号码登录")
    }

    /**
     * Maps the operator code to the caption under the number, for example "CU" to the unicom
     * caption. An unknown code leaves the caption empty.
     */
    private fun getOperator(): String {
        when (operator) {
            "CM" -> {
                return "中国移动提供认证服务"
            }
            "CU" -> {
                return "中国联通提供认证服务"
            }
            "CT" -> {
                return "天翼账号提供认证服务"
            }
            else -> {
            }
        }
        return ""
    }

    /**
     * The name shown in the one-click agreement sentence and the consent dialog title. An unknown
     * operator gives an empty name.
     */
    private fun getOperatorPrivacyName(): String {
        when (operator) {
            "CM" -> {
                return "中国移动认证服务条款"
            }
            "CU" -> {
                return "联通统\u2f00认证服务条款"
            }
            "CT" -> {
                return "天翼账号服务与隐私协议"
            }
            else -> {
            }
        }
        return ""
    }

    /**
     * Returns the page linked from the operator terms span and passed to the consent dialog. An
     * unknown operator gives an empty string.
     */
    private fun getOperatorPrivacyUrl(): String {
        when (operator) {
            "CM" -> {
                return "https://wap.cmpassport.com/resources/html/contract.html"
            }
            "CU" -> {
                return "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
            }
            "CT" -> {
                return "https://ctaccount.21cn.com/agreementList.html?hidetop=true&appKey="
            }
            else -> {
            }
        }
        return ""
    }

    /**
     * 生成可点击的协议文字，点击后打开对应网页
     *
     * @param name
     * @param url
     * @param webCode
     * @return
     */
    private fun generateSpan(name: String, url: String, webCode: Int): SpannableString {
        val spannableString = SpannableString(name)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                add(ComponentService.getPromotionsCaller(this@GYLoginActivity).startBaseWebActivity(name, url, webCode).subscribe())
                if (name.contains("快电隐私政策")){
                    TrackManager.loginPageClick("快电隐私政策")
                }else if (name.contains("快电用户服务条款")){
                    TrackManager.loginPageClick("快电用户服务条款")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@GYLoginActivity, R.color.base_color_e31937)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(clickableSpan, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Sends the verification token to the login endpoint. The push registration id is used as both
     * the equipment id and the cId, with an empty string when it is null. The surrounding try only
     * covers building and subscribing. Failures that arrive later go to _onError.
     */
    private fun gyLoginSuccess(token: String) {
        try {
            val geyanLoginBean = RequestGYLoginBean()
            geyanLoginBean.setPlatformCode("10088001")
            geyanLoginBean.setGeyanToken(token)
            geyanLoginBean.setEquipmentId(Push.getRegistrationId(this) ?: "")
            geyanLoginBean.setCId(Push.getRegistrationId(this) ?: "")
            geyanLoginBean.setEquipmentType("android")
            geyanLoginBean.setProperties("2")
            geyanLoginBean.setLoginCode("1001")
            GYRepositoryProvider.providerUserRepository().getGYLogin(geyanLoginBean)
                    .compose(RxSchedulers.io_main())
                    .subscribe(object : WrapperSubscriber<ResponseGYLoginEntity>() {
                        override fun _onNext(loginEntity: ResponseGYLoginEntity?) {
                            // On success, the stored search type and distance names are cleared,
                            // and the user is saved before loadDataGYLoginSuc runs.
                            if (loginEntity?.isSuccess!!) {//登陆成功
                                if (LogoutControl.logout) {
                                    LogoutControl.logout = false;
                                }
                                MMKVManager.instance.searchTypeName = "";
                                MMKVManager.instance.searchDistanceName = "";
                                GYUserUtils.saveUserPreference(loginEntity)
                                loadDataGYLoginSuc(loginEntity)
                                hideLoading()
                            } else {
                                // Code 205003 shows a blocking tip dialog on
                                // MyApplication.store.peek(), and every other failure shows a
                                // toast. Both record the failed one-click result.
                                if (loginEntity.code == 205003) {
                                    DialogUtils.showNormalTipsRedDialog(MyApplication.store.peek(), "提示", loginEntity.message, "知道了", View.OnClickListener { })
                                } else {
                                    showToast(loginEntity.message)
                                }
                                hideLoading()
                                TrackManager.loginResultFailed("本机号码一键登录", loginEntity.message)
                            }
                        }

                        override fun _onError(e: Throwable) {
                            // Only HTTP and connection errors show a message. Any other error just
                            // hides the loading view.
                            if (e is HttpException) {
                                showToast(getString(R.string.base_server_failed));
                            } else if (e is ConnectException) {
                                showToast(getString(R.string.base_server_timeout));
                            }
                            hideLoading()
                        }

                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The risk report runs only for a successful result with a userId, and finishes the screen
     * when the server accepts it. Everything after the if runs regardless: device upload, the
     * login notice, the scheme jump and finish(). The screen therefore closes even when the report
     * is skipped or fails.
     */
    fun loadDataGYLoginSuc(loginEntity: ResponseGYLoginEntity) {
        if (loginEntity.isSuccess && null != loginEntity.result && !TextUtils.isEmpty(loginEntity.result.userId)) {
            val riskBean = RequestRiskBean()
            if (loginEntity.result.isNewRegister) {
                riskBean.setLoginType(1)
            } else {
                riskBean.setLoginType(2)
            }
            DataTrackManager.newInstance().bindUser(loginEntity.result.userId)
            NBSAppAgent.setUserIdentifier(loginEntity.result.userId)
            if (loginEntity.result.isNewRegister) {
                ReYunApiManager.trackAppRegister("OneClickLogin", loginEntity.result.userId)
            } else {
                ReYunApiManager.trackAppLogin("OneClickLogin", loginEntity.result.userId)
            }
            //login_result埋点
            if (null != loginEntity.result) {
                TrackManager.loginResultSuccess(loginEntity.result.isNewRegister(), loginEntity.result.isVip, "本机号码一键登录")
            }
            try {
                val pairs = JSONArray()
                val device = JSONObject()
                device.put("deviceIdType", 1)
                device.put("deviceId", SmAntiFraud.getDeviceId())
                pairs.put(device)
                riskBean.setPairList(pairs.toString())
                riskBean.setUserId(Integer.parseInt(loginEntity.result.userId))
                riskBean.setUserClient(1001)
                riskBean.setOperateSystemType(2)
                riskBean.setPlatformType(10088001)
                riskBean.setUserPhone(loginEntity.result.phone)
                riskBean.setVersionApp(AppUtils.getAppVersionName())
                riskBean.setClientIp("")
                // Coordinates are sent only when both are non-zero. For example, a fix with
                // latitude 0.0 sends empty strings for both.
                if (LocationService.getLocation() != null && LocationService.getLocation().latitude != 0.0 && LocationService.getLocation().longitude != 0.0) {
                    riskBean.setClientLat("" + LocationService.getLocation().latitude.toString())
                    riskBean.setClientLng("" + LocationService.getLocation().longitude.toString())
                } else {
                    riskBean.setClientLat("")
                    riskBean.setClientLng("")
                }
                val compose: Subscription = GYRepositoryProvider.providerUserRepository().kdRiskLogin(riskBean).compose(RxSchedulers.io_main())
                        .subscribe(object : WrapperSubscriber<BaseEntity>() {
                            override fun _onNext(baseEntity: BaseEntity) {
                                finish()
                            }

                            override fun _onError(e: Throwable) {}
                        })
                add(compose)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val subscribe = ComponentService.getMainCaller(this as Context).uploadDeviceInfo().subscribe()
        add(subscribe)

        UserService.sendLoginSuccessListener()
        hideLoading()

        SchemeUtil.startUri(this, mSchemeUrl)

        finish()
    }

    /**
     * ThreadMode.MAIN delivers on the main thread. Only events with type "wxAuthResult" are used,
     * and their data must be the WeChat code string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventWxAuthResult(entity: EventMessageEntity<*>) {
        if (TextUtils.equals(entity.type, "wxAuthResult")) {
            val code:String = entity.data as String
            val bean = RequestAuthBean()
            bean.setCityName(if (LocationService.getLocation() == null)"" else LocationService.getLocation().city)
            bean.setDistrictName(if (LocationService.getLocation() == null) "" else LocationService.getLocation().district)
            bean.setEquipmentId(SmAntiFraud.getDeviceId())
            // Each coordinate is checked on its own, so a fix with a zero latitude and a non-zero
            // longitude sends only the longitude. City, district and province are empty only when
            // there is no location.
            bean.setLatitude(if (LocationService.getLocation() != null && LocationService.getLocation().latitude != 0.0) LocationService.getLocation().latitude.toString() else "")
            bean.setLongitude(if (LocationService.getLocation() != null && LocationService.getLocation().longitude != 0.0) LocationService.getLocation().longitude.toString() else "")
            bean.setProvinceName(if (LocationService.getLocation() == null) "" else LocationService.getLocation().province)
            bean.setWechatCode(code);
            mPresenter?.wxAuthLogin(bean)
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops any Alipay result still queued, so no login starts
     * after destruction. Unregistering ends the EventBus registration made in configView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (LogoutControl.logout) {
            LogoutControl.logout = false
        }
        if (this::downAnim.isInitialized) {
            downAnim.cancel()
        }
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

}
