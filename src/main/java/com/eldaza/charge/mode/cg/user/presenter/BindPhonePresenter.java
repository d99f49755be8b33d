/*
 * Presenter for the phone-binding step of third-party login. It checks the phone number locally
 * before requesting a verification code, sends a risk-check request whose outcome is not used, and
 * submits a bind request built from either the wx or the alipay auth bean. Both bind flows share
 * one shape. On success they clear the logout flag, reset the stored search type and distance
 * names, save the user preference, notify the view and track a login success. On failure they
 * track a login failure and show the message either through the view or, for response code 205003,
 * in a tips dialog.
 */
package com.eldaza.charge.mode.cg.user.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.eldaza.charge.mode.cg.user.R;
import com.eldaza.charge.mode.cg.user.bean.VerificationCodeEntity;
import com.eldaza.charge.mode.cg.user.bean.login.RequestAlipayRegisterAuthBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestRegisterAuthBean;
import com.eldaza.charge.mode.cg.user.bean.login.RequestRiskBean;
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity;
import com.eldaza.charge.mode.cg.user.contract.BindPhoneContract;
import com.eldaza.charge.mode.cg.user.repository.UserRepository;
import com.eldaza.charge.mode.cg.user.util.UserUtils;
import com.eldaza.chezhubang.base.base.BasePresenter;
import com.eldaza.chezhubang.base.config.LogoutControl;
import com.eldaza.chezhubang.base.datatrack.TrackManager;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.utils.DialogUtils;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.net.ConnectException;

import retrofit2.HttpException;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {


    private UserRepository mUserRepository;

    private Context mContext;

    public BindPhonePresenter(BindPhoneContract.View view, UserRepository UserRepository, Context context) {
        super(view);
        this.mUserRepository = UserRepository;
        this.mContext = context;
    }


    @Override
    public void loadDataSenMsg(String phone) {
        if (TextUtils.isEmpty(phone)) {
            mView.loadDataSendMsgErr(mContext.getString(R.string.us_phoneNumberNull));
            return;
        }
        if (phone.length() != 11) {
            mView.loadDataSendMsgErr(mContext.getString(R.string.us_login_input_real_number));
            return;
        }
        String num = phone.substring(0, 2);
        if (num.equals("12")) {
            mView.loadDataSendMsgErr(mContext.getString(R.string.us_login_input_real_number));
            return;
        }

        // Loading is shown only after the number has passed all three checks.
        mView.showLoading("");

        add(mUserRepository.getVerificationCode(phone)
                .subscribe(new WrapperSubscriber<VerificationCodeEntity>(mContext, mView) {
                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();
                        mView.loadDataSendMsgErr("");
                    }

                    @Override
                    public void _onNext(VerificationCodeEntity UserEntity) {
                        mView.hideLoading();
                        if (UserEntity.isSuccess()) {
                            mView.loadDataSendMsgSuc(UserEntity);
                        } else {
                            mView.loadDataSendMsgErr(UserEntity.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void kdRiskLogin(RequestRiskBean params) {
        // Both callbacks are empty, so the response and any error are dropped, and no loading
        // indicator is shown for this request.
        add(mUserRepository.kdRiskLogin(params)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<BaseEntity>() {
                    @Override
                    public void _onError(Throwable e) {
                    }

                    @Override
                    public void _onNext(BaseEntity consumeListEntity) {
                    }
                }));
    }

    @Override
    public void wxBindPhone(RequestRegisterAuthBean authBean) {
        mView.showLoading("");
        add(mUserRepository.wxBindPhone(authBean)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<ResponsePhoneLoginEntity>() {
                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();
                        // HttpException maps to the server-failed string, ConnectException maps to
                        // the timeout string, and any other error maps to an empty message.
                        if (e instanceof HttpException) {
                            mView.bindPhoneErr(mContext.getString(R.string.base_server_failed));
                        } else if (e instanceof ConnectException) {
                            mView.bindPhoneErr(mContext.getString(R.string.base_server_timeout));
                        } else {
                            mView.bindPhoneErr("");
                        }
                    }

                    @Override
                    public void _onNext(ResponsePhoneLoginEntity UserEntity) {
                        mView.hideLoading();
                        if (UserEntity.isSuccess()) {
                            // A successful bind resets the global logout flag to false if it was
                            // set.
                            if (LogoutControl.logout){
                                LogoutControl.logout = false;
                            }
                            // Both stored search names are reset before the new user's preference
                            // is saved and the view is told of success.
                            MMKVManager.Companion.getInstance().setSearchTypeName("");
                            MMKVManager.Companion.getInstance().setSearchDistanceName("");
                            UserUtils.saveUserPreference(UserEntity);
                            mView.bindPhoneSuc(UserEntity);
                            // The result may be null even on success; tracking is skipped in that
                            // case, but the preference save and the view callback have already
                            // run.
                            if (UserEntity.getResult() != null) {
                                ResponsePhoneLoginEntity.ResultBean resultBean = UserEntity.getResult();
                                // The first two arguments come from the result bean, and the last
                                // is this flow's fixed login-channel label.
                                TrackManager.INSTANCE.loginResultSuccess(resultBean.isNewRegister(), resultBean.isVip(), "微信登录");
                            }
                        } else {
                            // Code 205003 is shown in a tips dialog instead of the view's error
                            // callback, and the failure is tracked either way.
                            if (UserEntity.getCode() == 205003) {
                                setDialogMessage(UserEntity.getMessage());
                            } else {
                                mView.bindPhoneErr(UserEntity.getMessage());
                            }
                            TrackManager.INSTANCE.loginResultFailed("微信登录", UserEntity.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void alipayBindPhone(RequestAlipayRegisterAuthBean authBean) {
        mView.showLoading("");
        // Same flow as wxBindPhone, except for the request bean, the repository call and the
        // tracking label.
        add(mUserRepository.alipayBindPhone(authBean)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<ResponsePhoneLoginEntity>() {
                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof HttpException) {
                            mView.bindPhoneErr(mContext.getString(R.string.base_server_failed));
                        } else if (e instanceof ConnectException) {
                            mView.bindPhoneErr(mContext.getString(R.string.base_server_timeout));
                        } else {
                            mView.bindPhoneErr("");
                        }
                    }

                    @Override
                    public void _onNext(ResponsePhoneLoginEntity UserEntity) {
                        mView.hideLoading();
                        if (UserEntity.isSuccess()) {
                            if (LogoutControl.logout){
                                LogoutControl.logout = false;
                            }
                            MMKVManager.Companion.getInstance().setSearchTypeName("");
                            MMKVManager.Companion.getInstance().setSearchDistanceName("");
                            UserUtils.saveUserPreference(UserEntity);
                            mView.bindPhoneSuc(UserEntity);
                            if (UserEntity.getResult() != null) {
                                ResponsePhoneLoginEntity.ResultBean resultBean = UserEntity.getResult();
                                TrackManager.INSTANCE.loginResultSuccess(resultBean.isNewRegister(), resultBean.isVip(), "支付宝登录");
                            }
                        } else {
                            // As in the wx flow, only code 205003 goes to the dialog, and every
                            // failed response is tracked with this flow's label.
                            if (UserEntity.getCode() == 205003) {
                                setDialogMessage(UserEntity.getMessage());
                            } else {
                                mView.bindPhoneErr(UserEntity.getMessage());
                            }
                            TrackManager.INSTANCE.loginResultFailed("支付宝登录", UserEntity.getMessage());
                        }
                    }
                }));
    }


    /**
     * Shows the message in a tips dialog; confirming it notifies the view.
     */
    public void setDialogMessage(String message) {
        // The title and button text are fixed strings. The click body runs between the
        // instrumentation enter and exit calls, and the Sensors helper records the click after the
        // view callback.
        DialogUtils.showNormalTipsRedDialog(mContext, "提示", message, "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                mView.loadDataIKnow();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
