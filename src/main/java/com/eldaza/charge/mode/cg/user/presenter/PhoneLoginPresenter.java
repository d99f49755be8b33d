/*
 * Drives the login screen's network work: it checks sent-code input, asks for SMS codes, and logs
 * the user in by phone code, by WeChat or Alipay authorization, or by binding a phone to a WeChat
 * login. Each request comes from UserRepository as a stream whose subscription is handed to add,
 * and each outcome goes back to the contract view as a callback. Successful logins share a
 * sequence: clear the logout flag and two stored search names, save the user with UserUtils,
 * notify the view, then send analytics. Alipay config, login mode and visitor tips are fetched the
 * same way for the screen to use.
 */
package com.eldaza.charge.mode.cg.user.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.eldaza.charge.mode.cg.user.R;
import com.eldaza.charge.mode.cg.user.bean.VerificationCodeEntity;
import com.eldaza.charge.mode.cg.user.bean.VisitorTipsBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestAlipayAuthBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestAuthBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestLoginBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestRiskBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestWeChatBindPhoneBean;
import com.eldaza.charge.mode.cg.user.bean.login.ResponseAlipayConfig;
import com.eldaza.charge.mode.cg.user.bean.login.ResponseLoginModeBean;
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity;
import com.eldaza.charge.mode.cg.user.contract.PhoneLoginContract;
import com.eldaza.charge.mode.cg.user.repository.UserRepository;
import com.eldaza.charge.mode.cg.user.util.UserUtils;
import com.eldaza.chezhubang.base.base.BasePresenter;
import com.eldaza.chezhubang.base.config.LogoutControl;
import com.eldaza.chezhubang.base.datatrack.TrackManager;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.reyun.ReYunApiManager;
import com.eldaza.chezhubang.base.utils.DialogUtils;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.net.ConnectException;

import retrofit2.HttpException;

/**
 * Holds no login state of its own; each request result is passed straight to mView, which comes
 * from BasePresenter.
 */
public class PhoneLoginPresenter extends BasePresenter<PhoneLoginContract.View> implements PhoneLoginContract.Presenter {


    /**
     * The only data source; every network call in this presenter starts from this repository.
     */
    private UserRepository mUserRepository;
    /**
     * Used to resolve the string resources for error messages and as the host of the 205003 tips
     * dialog.
     */
    private Context mContext;

    public PhoneLoginPresenter(PhoneLoginContract.View view, UserRepository userRepository, Context mContext) {
        super(view);
        this.mUserRepository = userRepository;
        this.mContext = mContext;
    }

    /**
     * 发送短信验证码
     */
    @Override
    public void loadDataSenMsg(String phoneNumber) {
        // Checks run in order and stop at the first failure, so an empty number reports the
        // null-number text rather than the length text.
        if (TextUtils.isEmpty(phoneNumber)) {
            mView.loadDataSendMsgErr(mContext.getString(R.string.us_phoneNumberNull));
            return;
        }
        // Only exactly 11 characters pass, so a 10- or 12-digit entry is rejected before any
        // request is made.
        if (phoneNumber.length() != 11) {
            mView.loadDataSendMsgErr(mContext.getString(R.string.us_login_input_real_number));
            return;
        }
        // Numbers starting with "12" are refused with the same message as a wrong length, e.g.
        // "12000000000" has 11 characters but still fails here.
        if(phoneNumber.substring(0,2).equals("12")){
            mView.loadDataSendMsgErr(mContext.getString(R.string.us_login_input_real_number));
            return;
        }
        // Every later path calls hideLoading, in both _onError and _onNext, so the indicator is
        // closed whatever the result.
        mView.showLoading("");
        // Unlike the login calls, no RxSchedulers.io_main transform is applied here, and the
        // subscriber is built with the context and view.
        add(mUserRepository.getVerificationCodeNew(phoneNumber).subscribe(new WrapperSubscriber<VerificationCodeEntity>(mContext, mView) {

            @Override
            public void _onError(Throwable e) {
                mView.hideLoading();
                // Any stream error is reported with an empty message and is not split by exception
                // type as the login methods do.
                mView.loadDataSendMsgErr("");
            }

            @Override
            public void _onNext(VerificationCodeEntity mVerificationCodeEntity) {
                mView.hideLoading();
                if (mVerificationCodeEntity.isSuccess()) {
                    mView.loadDataSendMsgSuc(mVerificationCodeEntity);
                } else {
                    // Server codes 205202 and 205204 go to the separate forbidden callback with
                    // the server's message, and any other failure code goes to the normal error
                    // callback.
                    if(mVerificationCodeEntity.getCode() == 205202 || mVerificationCodeEntity.getCode() == 205204){
                        mView.loadDataSendMsgForbidden(mVerificationCodeEntity.getMessage());
                    }else{
                        mView.loadDataSendMsgErr(mVerificationCodeEntity.getMessage());
                    }
                }
            }
        }));
    }


    //*手机号验证码登录
    @Override
    public void loadDataPhoneLogin(RequestLoginBean requestLoginBean) {
        // The code is checked before anything else in the bean, and the phone number is not
        // checked here.
        if (TextUtils.isEmpty(requestLoginBean.getCode())) {
            mView.loadDataPhoneLoginErr(mContext.getString(R.string.us_verificationNull));
            return;
        }
        // Phone-code login accepts only a 6-character code, e.g. "12345" or "1234567" is rejected
        // with the verification-error text.
        if (requestLoginBean.getCode().length() != 6) {
            mView.loadDataPhoneLoginErr(mContext.getString(R.string.us_verificationError));
            return;
        }
        mView.showLoading("");
        // Results are moved to the main thread by RxSchedulers.io_main before the view callbacks
        // run.
        add(mUserRepository.getPhoneLogin(requestLoginBean)
                .compose(RxSchedulers.io_main()).subscribe(new WrapperSubscriber<ResponsePhoneLoginEntity>() {
                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();
                        // Errors are mapped to text by type: an HttpException gives the
                        // server-failed string, a ConnectException gives the timeout string, and
                        // anything else gives an empty message.
                        if(e instanceof HttpException){
                            mView.loadDataPhoneLoginErr(mContext.getString(R.string.base_server_failed));
                        }else if (e instanceof ConnectException){
                            mView.loadDataPhoneLoginErr(mContext.getString(R.string.base_server_timeout));
                        }else{
                            mView.loadDataPhoneLoginErr("");
                        }
                    }

                    @Override
                    public void _onNext(ResponsePhoneLoginEntity mResponsePhoneLoginEntity) {
                        mView.hideLoading();
                        if (mResponsePhoneLoginEntity.isSuccess()) {
                            // Clears the global logout flag so the rest of the app sees a
                            // logged-in state after this point.
                            if(LogoutControl.logout){
                                LogoutControl.logout=false;
                            }
                            // Resets the stored search type and distance names to empty, so
                            // filters saved for an earlier session are not reused.
                            MMKVManager.Companion.getInstance().setSearchTypeName("");
                            MMKVManager.Companion.getInstance().setSearchDistanceName("");
                            // The user is saved before the view is notified, so code that the view
                            // runs in its success callback can already read the stored user.
                            UserUtils.saveUserPreference(mResponsePhoneLoginEntity);
                            // Passes the phone number taken from the request bean, since the
                            // response is not read for it here.
                            mView.loadDataPhoneLoginSuc(requestLoginBean.getPhoneNumber(),mResponsePhoneLoginEntity);

                            // With a null result the view is still told of success, and only the
                            // register/login tracking and the TrackManager report are skipped.
                            if (mResponsePhoneLoginEntity.getResult() != null) {
                                //记录登录注册行为
                                ResponsePhoneLoginEntity.ResultBean result = mResponsePhoneLoginEntity.getResult();
                                // The new-register flag picks which ReYunApiManager event is sent,
                                // with "Mobile" as the login channel.
                                if(mResponsePhoneLoginEntity.getResult().isNewRegister()){
                                    ReYunApiManager.trackAppRegister("Mobile", mResponsePhoneLoginEntity.getResult().getUserId());
                                }else{
                                    ReYunApiManager.trackAppLogin("Mobile", mResponsePhoneLoginEntity.getResult().getUserId());
                                }
                                TrackManager.INSTANCE.loginResultSuccess(result.isNewRegister(),result.isVip(),"手机号验证码登录");
                            }
                        } else {
                            // Code 205003 opens a tips dialog with the server's message instead of
                            // the normal error callback.
                            if(mResponsePhoneLoginEntity.getCode()==205003){
                                setDailogMessage(mResponsePhoneLoginEntity.getMessage());
                            } else {
                                mView.loadDataPhoneLoginErr(mResponsePhoneLoginEntity.getMessage());
                            }
                            // Every non-success response, whatever the code, is also reported to
                            // TrackManager with the server message.
                            TrackManager.INSTANCE.loginResultFailed("手机号验证码登录",mResponsePhoneLoginEntity.getMessage());
                        }
                    }

                }));
    }

    //*微信绑定手机号方法
    @Override
    public void loadDataWeChatBindPhoneLogin(RequestWeChatBindPhoneBean requestWeChatBindPhoneBean) {
        // Failures here use the same error callback as phone-code login, so the view cannot tell
        // the two flows apart by callback.
        if (TextUtils.isEmpty(requestWeChatBindPhoneBean.getCode())) {
            mView.loadDataPhoneLoginErr(mContext.getString(R.string.us_verificationNull));
            return;
        }
        // Binding accepts only a 4-character code, not the 6 that loadDataPhoneLogin requires,
        // e.g. "123456" fails here.
        if (requestWeChatBindPhoneBean.getCode().length() != 4) {
            mView.loadDataPhoneLoginErr(mContext.getString(R.string.us_verificationError));
            return;
        }
        mView.showLoading("");
        // Like the SMS request, this stream gets no io_main transform here, and the subscriber is
        // built with the context and view.
        add(mUserRepository.getWeChatBindPhoneLogin(requestWeChatBindPhoneBean)
                .subscribe(new WrapperSubscriber<ResponsePhoneLoginEntity>(mContext, mView) {

            @Override
            public void _onError(Throwable e) {
                mView.hideLoading();
                mView.loadDataPhoneLoginErr("");
            }

            @Override
            public void _onNext(ResponsePhoneLoginEntity mResponsePhoneLoginEntity) {
                mView.hideLoading();
                // On success it only saves the user and notifies the view; it does not touch
                // LogoutControl or the search names, and it sends no tracking.
                if (mResponsePhoneLoginEntity.isSuccess()) {
                    UserUtils.saveUserPreference(mResponsePhoneLoginEntity);
                    mView.loadDataPhoneLoginSuc(requestWeChatBindPhoneBean.getPhoneNumber(),mResponsePhoneLoginEntity);
                } else {
                    mView.loadDataPhoneLoginErr(mResponsePhoneLoginEntity.getMessage());
                }
            }

        }));

    }


    //客道获取风控参数登录
    @Override
    public void kdRiskLogin(RequestRiskBean bean) {
        // Runs with no loading indicator, and both callbacks are empty, so neither success nor
        // failure reaches the view.
        add(mUserRepository.kdRiskLogin(bean)
                .compose(RxSchedulers.io_main()).subscribe(new WrapperSubscriber<BaseEntity>() {

            @Override
            public void _onNext(BaseEntity entity) {

            }

            @Override
            public void _onError(Throwable e) {

            }

        }));
    }

    //微信授权登录
    @Override
    public void wxAuthLogin(RequestAuthBean bean) {
        // Follows the same error mapping and success sequence as phone-code login, but with
        // "WeChat" as the tracking channel.
        mView.showLoading("");
        add(mUserRepository.wxAuthLogin(bean)
                .compose(RxSchedulers.io_main()).subscribe(new WrapperSubscriber<ResponsePhoneLoginEntity>() {
                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();
                        if(e instanceof HttpException){
                            mView.loadDataPhoneLoginErr(mContext.getString(R.string.base_server_failed));
                        }else if (e instanceof ConnectException){
                            mView.loadDataPhoneLoginErr(mContext.getString(R.string.base_server_timeout));
                        }else{
                            mView.loadDataPhoneLoginErr("");
                        }
                    }

                    @Override
                    public void _onNext(ResponsePhoneLoginEntity mResponsePhoneLoginEntity) {
                        mView.hideLoading();
                        if (mResponsePhoneLoginEntity.isSuccess()) {
                            if(LogoutControl.logout){
                                LogoutControl.logout=false;
                            }
                            MMKVManager.Companion.getInstance().setSearchTypeName("");
                            MMKVManager.Companion.getInstance().setSearchDistanceName("");
                            UserUtils.saveUserPreference(mResponsePhoneLoginEntity);
                            // Passes an empty phone number, because an authorization login has no
                            // number in its request.
                            mView.loadDataPhoneLoginSuc("",mResponsePhoneLoginEntity);

                            if (mResponsePhoneLoginEntity.getResult() != null) {
                                //记录登录注册行为
                                ResponsePhoneLoginEntity.ResultBean result = mResponsePhoneLoginEntity.getResult();
                                if(mResponsePhoneLoginEntity.getResult().isNewRegister()){
                                    ReYunApiManager.trackAppRegister("WeChat", mResponsePhoneLoginEntity.getResult().getUserId());
                                }else{
                                    ReYunApiManager.trackAppLogin("WeChat", mResponsePhoneLoginEntity.getResult().getUserId());
                                }
                                TrackManager.INSTANCE.loginResultSuccess(result.isNewRegister(),result.isVip(),"微信登录");
                            }
                        } else {
                            // Code 201 sends the user to phone binding instead of an error, with
                            // false marking the WeChat source.
                            if(mResponsePhoneLoginEntity.getCode()==201) {
                                //跳转微信绑定手机号页面
                                mView.loadDataWxBindPhone(false,mResponsePhoneLoginEntity);
                            }else if(mResponsePhoneLoginEntity.getCode()==205003){
                                setDailogMessage(mResponsePhoneLoginEntity.getMessage());
                            } else {
                                mView.loadDataPhoneLoginErr(mResponsePhoneLoginEntity.getMessage());
                            }
                            TrackManager.INSTANCE.loginResultFailed("微信登录",mResponsePhoneLoginEntity.getMessage());
                        }
                    }

                }));
    }

    //支付宝授权登录
    @Override
    public void alipayAuthLogin(RequestAlipayAuthBean bean) {
        mView.showLoading("");
        // Same flow as wxAuthLogin with "ZhiFuBao" as the tracking channel; its only other
        // difference is the true flag passed on code 201.
        add(mUserRepository.alipayAuthLogin(bean)
                .compose(RxSchedulers.io_main()).subscribe(new WrapperSubscriber<ResponsePhoneLoginEntity>() {
                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();
                        if(e instanceof HttpException){
                            mView.loadDataPhoneLoginErr(mContext.getString(R.string.base_server_failed));
                        }else if (e instanceof ConnectException){
                            mView.loadDataPhoneLoginErr(mContext.getString(R.string.base_server_timeout));
                        }else{
                            mView.loadDataPhoneLoginErr("");
                        }
                    }

                    @Override
                    public void _onNext(ResponsePhoneLoginEntity mResponsePhoneLoginEntity) {
                        mView.hideLoading();
                        if (mResponsePhoneLoginEntity.isSuccess()) {
                            if(LogoutControl.logout){
                                LogoutControl.logout=false;
                            }
                            MMKVManager.Companion.getInstance().setSearchTypeName("");
                            MMKVManager.Companion.getInstance().setSearchDistanceName("");
                            UserUtils.saveUserPreference(mResponsePhoneLoginEntity);
                            mView.loadDataPhoneLoginSuc("",mResponsePhoneLoginEntity);

                            if (mResponsePhoneLoginEntity.getResult() != null) {
                                //记录登录注册行为
                                ResponsePhoneLoginEntity.ResultBean result = mResponsePhoneLoginEntity.getResult();
                                if(mResponsePhoneLoginEntity.getResult().isNewRegister()){
                                    ReYunApiManager.trackAppRegister("ZhiFuBao", mResponsePhoneLoginEntity.getResult().getUserId());
                                }else{
                                    ReYunApiManager.trackAppLogin("ZhiFuBao", mResponsePhoneLoginEntity.getResult().getUserId());
                                }
                                TrackManager.INSTANCE.loginResultSuccess(result.isNewRegister(),result.isVip(),"支付宝登录");
                            }
                        } else {
                            // Code 201 routes to the same bind-phone callback as WeChat, but with
                            // true so the view knows the request came from Alipay.
                            if(mResponsePhoneLoginEntity.getCode()==201) {
                                //跳转绑定手机号页面
                                mView.loadDataWxBindPhone(true,mResponsePhoneLoginEntity);
                            }else if(mResponsePhoneLoginEntity.getCode()==205003){
                                setDailogMessage(mResponsePhoneLoginEntity.getMessage());
                            } else {
                                mView.loadDataPhoneLoginErr(mResponsePhoneLoginEntity.getMessage());
                            }
                            TrackManager.INSTANCE.loginResultFailed("支付宝登录",mResponsePhoneLoginEntity.getMessage());
                        }
                    }

                }));
    }

    //请求支付宝配置
    @Override
    public void getAlipayConfig() {
        // Failures use the same three-way exception mapping as the logins but report through
        // getAlipayConfigErr, and a non-success response passes the server message.
        mView.showLoading("");
        add(mUserRepository.getAlipayConfig()
                .compose(RxSchedulers.io_main()).subscribe(new WrapperSubscriber<ResponseAlipayConfig>() {
                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();
                        if(e instanceof HttpException){
                            mView.getAlipayConfigErr(mContext.getString(R.string.base_server_failed));
                        }else if (e instanceof ConnectException){
                            mView.getAlipayConfigErr(mContext.getString(R.string.base_server_timeout));
                        }else{
                            mView.getAlipayConfigErr("");
                        }
                    }

                    @Override
                    public void _onNext(ResponseAlipayConfig config) {
                        mView.hideLoading();
                        if (config.isSuccess()) {
                            mView.getAlipayConfigSuc(config);
                        } else {
                            mView.getAlipayConfigErr(config.getMessage());
                        }
                    }

                }));
    }

    //请求登录模式
    @Override
    public void getLoginMode() {
        mView.showLoading("");
        // Asks for the login modes for the "android" platform, and every failure reaches the view
        // as getLoginModeErr with no message.
        add(mUserRepository.getLoginMode("android")
                .compose(RxSchedulers.io_main()).subscribe(new WrapperSubscriber<ResponseLoginModeBean>() {
                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();
                        mView.getLoginModeErr();
                    }

                    @Override
                    public void _onNext(ResponseLoginModeBean bean) {
                        mView.hideLoading();
                        if (bean.isSuccess()) {
                            mView.getLoginModeSuc(bean);
                        } else {
                            mView.getLoginModeErr();
                        }
                    }

                }));
    }
    //获取提示语
    @Override
    public void getTips(){
        // No loading indicator is shown, and a stream error is ignored, so the view gets no
        // loadTips call in that case.
        add(mUserRepository.getTips()
                .compose(RxSchedulers.io_main()).subscribe(new WrapperSubscriber<VisitorTipsBean>() {

                    @Override
                    public void _onError(Throwable e) {

                    }

                    @Override
                    public void _onNext(VisitorTipsBean bean) {
                        // Tips text is passed only when the code is 200, the result is non-null
                        // and the tips are non-empty; for example code 200 with empty tips still
                        // sends null.
                        if(bean.getCode()==200&&bean.getResult()!=null&&!TextUtils.isEmpty(bean.getResult().getTips())){
                            mView.loadTips(bean.getResult().getTips());
                        }else{
                            mView.loadTips(null);
                        }
                    }

                }));
    }

    /**
     * Sends the acknowledge callback straight to the view, the same call the 205003 dialog's
     * button makes.
     */
    @Override
    public void loadIKnow() {
        mView.loadDataIKnow();
    }

    /**
     * Shows a red tips dialog titled "提示" with a single "知道了" button whose click calls the view's
     * loadDataIKnow.
     */
    public void setDailogMessage(String message){
        DialogUtils.showNormalTipsRedDialog(mContext, "提示", message, "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click-tracking calls wrap the view callback, with the enter hook before it
                // and the exit and auto-track hooks after it.
                NBSActionInstrumentation.onClickEventEnter(v);
                mView.loadDataIKnow();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
