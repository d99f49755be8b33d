/*
 * Exposes user-account, preference and payment operations as named actions of a CC component
 * registered under "/mode/flash/user". Most actions read parameters from the incoming call, query
 * the single UserDataSource, and answer from a subscriber callback with CC.sendCCResult keyed by
 * the call id, usually serializing the entity to JSON under "data". A few actions answer before
 * returning, using UserService state, a built fragment or fixed default beans.
 * saveUserPreferConfig fills missing fields from stored preferences and writes them back only
 * after the server accepts them. getVipInfo holds its answer until the user reacts to a dialog.
 */
package com.eldaza.charge.mode.cg.user.component;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.eldaza.charge.mode.cg.user.bean.AuthResultEntity;
import com.eldaza.charge.mode.cg.user.bean.ChangeLoginEntity;
import com.eldaza.charge.mode.cg.user.bean.OilBalanceEntity;
import com.eldaza.charge.mode.cg.user.bean.UpGradeBean;
import com.eldaza.charge.mode.cg.user.bean.UserInfoEntity;
import com.eldaza.charge.mode.cg.user.bean.login.ResponseAlipayConfig;
import com.eldaza.charge.mode.cg.user.bean.setParam.RequestModifyChargePreferenceBean;
import com.eldaza.charge.mode.cg.user.bean.setParam.ResponseChargePreferenceEntity;
import com.eldaza.charge.mode.cg.user.bean.setParam.ResponseOilPreferenceEntity;
import com.eldaza.charge.mode.cg.user.common.ActivityManager;
import com.eldaza.charge.mode.cg.user.common.RepositoryProvider;
import com.eldaza.charge.mode.cg.user.repository.datasource.UserDataSource;
import com.eldaza.charge.mode.cg.user.ui.mine.FreeTicket;
import com.eldaza.charge.mode.cg.user.ui.mine.LimitTask;
import com.eldaza.charge.mode.cg.user.ui.mine.VipInfo;
import com.eldaza.charge.mode.cg.user.widget.vip.OnVipConfirmClickListener;
import com.eldaza.charge.mode.cg.user.widget.vip.VipDialog;
import com.eldaza.charge.service_user.UserService;
import com.eldaza.chezhubang.android.base.router.Action;
import com.eldaza.chezhubang.android.base.router.BaseComponent;
import com.eldaza.chezhubang.android.base.router.ComponentName;
import com.eldaza.chezhubang.base.base.BaseView;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.entity.DeletePateNoEntity;
import com.eldaza.chezhubang.base.entity.RechargeBalanceDetail;
import com.eldaza.chezhubang.base.entity.RechargeDetail;
import com.eldaza.chezhubang.base.entity.TipsEntity;
import com.eldaza.chezhubang.base.utils.JsonUtils;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber;
import com.zenrilix.android.rn.container.ReactRootFragmentContainer;
import com.sensorsdata.analytics.android.sdk.util.ToastUtil;

@ComponentName("/mode/flash/user")
public class UserComponent extends BaseComponent {

    /**
     * One data source shared by every action of this component instance; it is fetched once, when
     * the component is constructed, and all requests below go through it.
     */
    private final UserDataSource mUserDataSource = RepositoryProvider.providerUserRepository();

    @Action("/start/LoginActivity")
    public boolean startLoginActivity(final CC cc) {
        // The CC is handed over whole, so ActivityManager can read the call's context and
        // parameters.
        ActivityManager.startLoginActivity(cc);
        // No result is sent from this method itself; any reply depends on ActivityManager.
        return false;
    }

    /** The login gate's question (UserInterceptor): data item "checkLogin". */
    @Action("/checkLogin")
    public boolean checkLogin(final CC cc) {
        // Answered from the current UserService state before the method returns, which is why it
        // returns false rather than waiting for a callback.
        CC.sendCCResult(cc.getCallId(), CCResult.success("checkLogin", UserService.checkLogin()));
        return false;
    }

    @Action("/getMineFragment")
    public boolean getMineFragment(final CC cc) {
        Bundle bundle = new Bundle();
        // May be null or empty when the caller gives no source; the next line turns both cases
        // into an empty value.
        String source = cc.getParamItem("source");

        // For source "home" the URL ends with "&source=home"; for a missing source it ends with
        // "&source=", so the query parameter is always present.
        bundle.putString("url",
            "fleetingpower://dynamic-business/mine?pageType=MinePage&source=" + (TextUtils.isEmpty(source) ? "" : source));
        // The React container is created with the page name "mine" and the bundle carrying the
        // URL, then returned to the caller under the key "fragment".
        ReactRootFragmentContainer fragment = ReactRootFragmentContainer.Companion
            .newInstance("mine", bundle);
        CC.sendCCResult(cc.getCallId(), CCResult.success("fragment", fragment));
        return false;
    }

    @Action("/start/SetActivity")
    public boolean startSetActivity(final CC cc) {
        ActivityManager.startSetActivity(cc);
        return false;
    }

    @Action("/getAllTips")
    public boolean getAllTips(final CC cc) {
        // Answers from the subscriber callback, so the method returns true below to keep the call
        // open until then.
        mUserDataSource.getCertificateTips()
            .subscribe(new WrapperSubscriber<TipsEntity>() {
                @Override
                public void _onError(Throwable e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error("error", e));
                }

                @Override
                public void _onNext(TipsEntity response) {
                    // Both a success flag and a non-null result are required; a success response
                    // with no result still counts as an error.
                    if (response.isSuccess() && response.getResult() != null ) {
                        CC.sendCCResult(cc.getCallId(),
                            CCResult.success("data", response.getResult()));
                    } else {
                        // The error carries an empty string rather than the server message, so
                        // callers cannot tell why the tips were rejected.
                        CC.sendCCResult(cc.getCallId(), CCResult.error("error", ""));
                    }
                }
            });
        return true;
    }

    @Action("/saveUserPreferConfig")
    public boolean saveUserPreferConfig(final CC cc) {
        // Each of these five parameters is optional; an empty or missing one is replaced by the
        // value already stored in UserService.
        final String scope = cc.getParamItem("scope");
        final String chargeOnlyIdle = cc.getParamItem("chargeOnlyIdle");
        final String chargeHubTypes = cc.getParamItem("chargeHubTypes");
        final String chargeBrandIds = cc.getParamItem("chargeBrandIds");
        final String requestedCarType = cc.getParamItem("carType");

        // For example, a call with only scope "10" sends scope "10" together with the stored hub
        // types, idle flag and brand ids, so one field can be changed without resending the rest.
        final String carType = TextUtils.isEmpty(requestedCarType) ? UserService.getCarType() : requestedCarType;
        final String finalScope = TextUtils.isEmpty(scope) ? UserService.getChargeRange() : scope;
        final String finalChargeHubTypes =
            TextUtils.isEmpty(chargeHubTypes) ? UserService.getChargePileType() : chargeHubTypes;
        final String finalChargeOnlyIdle =
            TextUtils.isEmpty(chargeOnlyIdle) ? UserService.getChargeStationFree()
                : chargeOnlyIdle;
        final String finalChargeBrandIds =
            TextUtils.isEmpty(chargeBrandIds) ? UserService.getChargeStationBrand()
                : chargeBrandIds;

        // Only four values go into the request; the resolved car type is not sent to the server
        // and is only saved locally after success.
        RequestModifyChargePreferenceBean param = new RequestModifyChargePreferenceBean();
        param.setChargeBrandIds(finalChargeBrandIds);
        param.setChargeHubTypes(finalChargeHubTypes);
        param.setChargeOnlyIdle(finalChargeOnlyIdle);
        param.setScope(finalScope);

        mUserDataSource.getSetChargePreference(param)
            .compose(RxSchedulers.io_main())
            .subscribe(new WrapperSubscriber<BaseEntity>() {
                @Override
                public void _onError(Throwable e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error("error", e));
                }

                @Override
                public void _onNext(BaseEntity response) {
                    // Local preferences are overwritten only once the request emits a successful
                    // response. On error the stored values stay as they were and the caller gets
                    // the throwable; on a failure response the caller gets the server message.
                    if (!response.isSuccess()) {
                        CC.sendCCResult(cc.getCallId(), CCResult.error(response.getMessage()));
                        return;
                    }
                    // The five saves use the same resolved values that were sent, so local storage
                    // matches what the server accepted, plus the car type.
                    UserService.saveChargeStationBrandId(finalChargeBrandIds);
                    UserService.saveChargeStationFree(finalChargeOnlyIdle);
                    UserService.saveChargePileType(finalChargeHubTypes);
                    UserService.saveChargeRange(finalScope);
                    UserService.saveCarType(carType);
                    // Success carries no data; callers read the new values back from their own
                    // parameters or from UserService.
                    CC.sendCCResult(cc.getCallId(), CCResult.success());
                }
            });
        return true;
    }

    @Action("/getChargeUserInfo")
    public boolean getChargeUserInfo(final CC cc) {
        // The default "" means a missing operator id is sent to the data source as an empty
        // string, never as null.
        String chargeParam = cc.getParamItem("czbOperatorId", "");
        mUserDataSource.getChargeUserInfo(chargeParam)
            .subscribe(new WrapperSubscriber<RechargeDetail>() {
                @Override
                public void _onError(Throwable e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error("error", e));
                }

                @Override
                public void _onNext(RechargeDetail response) {
                    // The response is serialized without checking its success flag, so a failure
                    // reply also arrives as a CC success and the caller must inspect the code
                    // inside the JSON.
                    CC.sendCCResult(cc.getCallId(),
                        CCResult.success("data", JsonUtils.toJson(response)));
                }
            });
        return true;
    }

    @Action("/getAccountUserInfo")
    public boolean getAccountUserInfo(final CC cc) {
        // Same default as the charge user info action: a missing operator id becomes an empty
        // string.
        String param = cc.getParamItem("czbOperatorId", "");
        mUserDataSource.getAccountUserInfo(param)
                .subscribe(new WrapperSubscriber<RechargeBalanceDetail>() {
                    @Override
                    public void _onError(Throwable e) {
                        CC.sendCCResult(cc.getCallId(), CCResult.error("error", e));
                    }

                    @Override
                    public void _onNext(RechargeBalanceDetail response) {
                        // As with the charge user info action, no success check is made; the whole
                        // entity is passed on as JSON.
                        CC.sendCCResult(cc.getCallId(),
                                CCResult.success("data", JsonUtils.toJson(response)));
                    }
                });
        return true;
    }

    @Action("/getOperatorTotalBalance")
    public boolean getOperatorTotalBalance(final CC cc) {
        // Unlike the two actions above, no default is given here, so a missing operator id reaches
        // the data source as null.
        String czb_operator_id = cc.getParamItem("czbOperatorId");
        mUserDataSource.queryOperatorTotalBalance(czb_operator_id)
                .subscribe(new WrapperSubscriber<RechargeDetail>() {
                    @Override
                    public void _onError(Throwable e) {
                        CC.sendCCResult(cc.getCallId(), CCResult.error("error", e));
                    }

                    @Override
                    public void _onNext(RechargeDetail response) {
                        // The raw entity is returned as JSON with no success check, matching the
                        // other balance actions.
                        CC.sendCCResult(cc.getCallId(),
                                CCResult.success("data", JsonUtils.toJson(response)));
                    }
                });
        return true;
    }

    @Action("/getChargePreferConfig")
    public boolean getChargePreferConfig(final CC cc) {
        // The charge types offered (fast "1", slow "2"); the user's saved pile type picks the current one.
        CC.sendCCResult(cc.getCallId(), CCResult.success("data",
            "{\"code\":200,\"result\":{\"chargeTypes\":[{\"id\":\"1\",\"name\":\"快充\"},{\"id\":\"2\",\"name\":\"慢充\"}]}}"));
        // The reply is a fixed JSON string sent before returning, so no request is made and the
        // method returns false.
        return false;
    }

    @Action("/getChargeDefaultPreferConfig")
    public boolean getChargeDefaultPreferConfig(final CC cc) {
        // The default is built locally and sent synchronously; no stored or server preference is
        // consulted.
        sendDefaultChargePreferConfig(cc);
        return false;
    }

    @Action("/updateUserChargePreferConfig")
    public boolean updateUserChargePreferConfig(final CC cc) {
        return true;
    }

    private void sendDefaultChargePreferConfig(final CC cc) {
        // Builds the charge preference defaults as a SelectedBean and sends them as JSON under
        // "data".
        ResponseChargePreferenceEntity.ResultBean.SelectedBean defaultBean = new ResponseChargePreferenceEntity.ResultBean.SelectedBean();
        defaultBean.setChargeBrandIds("1,2,4");
        defaultBean.setScope("5");
        defaultBean.setChargeHubTypes("1");
        defaultBean.setChargeOnlyIdle("1");
        // Scope, hub types and idle flag are each set twice; the later calls replace the earlier
        // ones, so the sent JSON carries brand ids "1,2,4", scope "20", hub types "1" and idle
        // flag "0".
        defaultBean.setScope("20");
        defaultBean.setChargeHubTypes("1");
        defaultBean.setChargeOnlyIdle("0");
        CC.sendCCResult(cc.getCallId(), CCResult.success("data", JsonUtils.toJson(defaultBean)));
    }

    @Action("/getGasPreferConfig")
    public boolean getGasPreferConfig(final CC cc) {
        // The whole response entity, including its status fields, is serialized and returned, with
        // no success check.
        mUserDataSource.getOilPreference()
            .subscribe(new WrapperSubscriber<ResponseOilPreferenceEntity>() {
                @Override
                public void _onError(Throwable e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error("error", e));
                }

                @Override
                public void _onNext(ResponseOilPreferenceEntity response) {
                    CC.sendCCResult(cc.getCallId(),
                        CCResult.success("data", JsonUtils.toJson(response)));
                }
            });
        return true;
    }

    @Action("/setGasPreferConfig")
    public boolean setGasPreferConfig(final CC cc) {
        // Every parameter is cast straight from the params map; a missing key yields null, and a
        // value that is not a String throws ClassCastException before any request is made.
        String scope = (String) cc.getParams().get("scope");
        String oilNo = (String) cc.getParams().get("oilNo");
        String oilName = (String) cc.getParams().get("oilName");
        String oilBrandIds = (String) cc.getParams().get("oilBrandIds");
        String oilBrandNames = (String) cc.getParams()
            .get("oilBrandNames");
        String oilHabit = (String) cc.getParams()
                .get("oilHabit");
        // All six values, nulls included, are passed through unchanged; no fallback to stored
        // preferences is applied here.
        mUserDataSource.getSetOilPreferenceToOut(scope, oilNo, oilName, oilBrandIds, oilBrandNames, oilHabit)
            .subscribe(new WrapperSubscriber<BaseEntity>() {
                @Override
                public void _onError(Throwable e) {
                    // Unlike most actions, the error message is the full stack trace text of the
                    // throwable rather than the throwable under the key "error".
                    CC.sendCCResult(cc.getCallId(),
                        CCResult.error(Log.getStackTraceString(e)));
                }

                @Override
                public void _onNext(BaseEntity response) {
                    CC.sendCCResult(cc.getCallId(),
                        CCResult.success("data", JsonUtils.toJson(response)));
                }
            });
        return true;
    }

    @Action("/getOilPreferConfig")
    public boolean getOilPreferConfig(final CC cc) {
        // Shares its data source call with getDefaultOilPreferConfig but returns the entire
        // response, while that action returns only the selected bean.
        mUserDataSource.getOilPreferenceUnLogin()
            .subscribe(new WrapperSubscriber<ResponseOilPreferenceEntity>() {
                @Override
                public void _onError(Throwable e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error(Log.getStackTraceString(e)));
                }

                @Override
                public void _onNext(ResponseOilPreferenceEntity response) {
                    CC.sendCCResult(cc.getCallId(),
                        CCResult.success("data", JsonUtils.toJson(response)));
                }
            });
        return true;
    }

    @Action("/getDefaultOilPreferConfig")
    public boolean getDefaultOilPreferConfig(final CC cc) {
        mUserDataSource.getOilPreferenceUnLogin()
            .subscribe(new WrapperSubscriber<ResponseOilPreferenceEntity>() {
                @Override
                public void _onError(Throwable e) {
                    // Errors carry the stack trace text as the message, as in setGasPreferConfig.
                    CC.sendCCResult(cc.getCallId(), CCResult.error(Log.getStackTraceString(e)));
                }

                @Override
                public void _onNext(ResponseOilPreferenceEntity response) {
                    // Falls back to the local default when the response has no result or no
                    // selected preference, so the caller always receives a selected-preference
                    // JSON on a normal reply.
                    if(response.getResult() == null || response.getResult().getSelected() == null){
                        sendDefaultOilPreferConfig(cc);
                    }else {
                        // Only the selected bean is serialized, so the JSON shape matches the
                        // fallback from sendDefaultOilPreferConfig.
                        CC.sendCCResult(cc.getCallId(),
                            CCResult.success("data", JsonUtils.toJson(response.getResult().getSelected())));
                    }
                }
            });
        return true;
    }

    private void sendDefaultOilPreferConfig(final CC cc) {
        // Builds the oil fallback used when the server gives no selected preference.
        ResponseOilPreferenceEntity.ResultBean.SelectedBean defaultBean = new ResponseOilPreferenceEntity.ResultBean.SelectedBean();
        // Only oil number 92, scope 20 and empty brand ids are set; every other field keeps
        // whatever the bean holds when freshly constructed.
        defaultBean.setOilNo(92);
        defaultBean.setScope(20);
        defaultBean.setOilBrandIds("");
        CC.sendCCResult(cc.getCallId(), CCResult.success("data", JsonUtils.toJson(defaultBean)));
    }

    @Action("/changeMineLogin")
    public boolean changeMineLogin(final CC cc) {
        // The view and context are passed to the WrapperSubscriber constructor; a missing "view"
        // parameter gives a null view.
        BaseView baseView = (BaseView) cc.getParams().get("view");
        final String energyType = (String) cc.getParams().get("energyType");
        // Only the exact string "1" selects the oil branch; any other value, including null, is
        // treated as a charge switch.
        final boolean isOilType = "1".equals(energyType);

        mUserDataSource.changeMineLogin(energyType)
            .subscribe(new WrapperSubscriber<ChangeLoginEntity>(cc.getContext(), baseView) {
                @Override
                public void _onError(Throwable e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error("error", e));
                }

                @Override
                public void _onNext(ChangeLoginEntity response) {
                    String result = JsonUtils.toJson(response);
                    // The matching business-change event is sent before the result, so listeners
                    // are notified by the time the caller sees success.
                    if (!isOilType) {
                        UserService.sendBusinessChargeChangeEvent();
                    } else {
                        UserService.sendBusinessOilChangeEvent();
                    }
                    // The response is returned as JSON under the key "result", not "data" as in
                    // most actions.
                    CC.sendCCResult(cc.getCallId(), CCResult.success("result", result));
                }
            });
        return true;
    }

    @Action("/checkPayStatus")
    public boolean checkPayStatus(final CC cc) {
        // The user info request is used only to read the pay status flag from its result.
        mUserDataSource.getUserInfo()
            .compose(RxSchedulers.io_main())
            .subscribe(new WrapperSubscriber<UserInfoEntity>() {
                @Override
                public void _onError(Throwable e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error("error", e));
                }

                @Override
                public void _onNext(UserInfoEntity response) {
                    // On success the result is read without a null check; on a failure response
                    // the server message becomes the error.
                    if (response.isSuccess()) {
                        CC.sendCCResult(cc.getCallId(),
                            CCResult.success("payStatus", response.getResult().isPayStatus()));
                    } else {
                        CC.sendCCResult(cc.getCallId(), CCResult.error(response.getMessage()));
                    }
                }
            });
        return true;
    }

    @Action("/getOilBalance")
    public boolean getOilBlance(final CC cc) {
        // The balance entity is passed on as JSON with no success check, so the caller must read
        // the status inside it.
        mUserDataSource.getOilBalance().subscribe(new WrapperSubscriber<OilBalanceEntity>() {
            @Override
            public void _onError(Throwable e) {
                CC.sendCCResult(cc.getCallId(), CCResult.error("error", e));
            }

            @Override
            public void _onNext(OilBalanceEntity response) {
                CC.sendCCResult(cc.getCallId(),
                    CCResult.success("data", JsonUtils.toJson(response)));
            }
        });
        return true;
    }

    @Action("/getAppUpgrade")
    public boolean getAppUpgrade(final CC cc) {
        // The platform argument is fixed to "android" for every call.
        mUserDataSource.getUpGrade("android")
            .subscribe(new WrapperSubscriber<UpGradeBean>() {
                @Override
                public void _onError(Throwable e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error("error", e));
                }

                @Override
                public void _onNext(UpGradeBean upGradeBean) {
                    CC.sendCCResult(cc.getCallId(),
                        CCResult.success("data", JsonUtils.toJson(upGradeBean)));
                }
            });
        return true;
    }

    @Action("/limitTask")
    public boolean limitTask(final CC cc) {
        // Always queries with true; callers cannot change this argument.
        mUserDataSource.limitTask(true)
            .subscribe(new WrapperSubscriber<LimitTask>() {
                @Override
                public void _onError(Throwable e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error("error", e));
                }

                @Override
                public void _onNext(LimitTask response) {
                    // Only the activity code is returned, not the whole task entity, and only when
                    // both the success flag and the result are present.
                    if (response.isSuccess() && response.getResult() != null) {
                        CC.sendCCResult(cc.getCallId(),
                            CCResult.success("data", response.getResult().getActivityCode()));
                    } else {
                        CC.sendCCResult(cc.getCallId(), CCResult.error("error", ""));
                    }
                }
            });
        return true;
    }

    @Action("/getOpenIdByCode")
    public boolean getOpenIdByCode(final CC cc) {
        // The code parameter is passed as given; a missing one reaches the data source as null.
        String code = cc.getParamItem("code");
        mUserDataSource.getOpenIdByCode(code)
            .subscribe(new WrapperSubscriber<AuthResultEntity>() {
                @Override
                public void _onError(Throwable e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error("error", e));
                }

                @Override
                public void _onNext(AuthResultEntity response) {
                    // The result object itself is sent, not a JSON string, so the caller receives
                    // the entity type directly.
                    if (response.isSuccess() && response.getResult() != null) {
                        CC.sendCCResult(cc.getCallId(),
                            CCResult.success("data", response.getResult()));
                    } else {
                        CC.sendCCResult(cc.getCallId(), CCResult.error("error", ""));
                    }
                }
            });
        return true;
    }

    @Action("/deleteCarNum")
    public boolean deleteCarNum(final CC cc) {
        // The parameter key is "plantNo"; it is cast to String, so a value of another type throws
        // ClassCastException.
        String plantNo = (String) cc.getParams().get("plantNo");
        mUserDataSource.DeletePlateNo(plantNo)
            .compose(RxSchedulers.io_main())
            .subscribe(new WrapperSubscriber<DeletePateNoEntity>() {
                @Override
                public void _onError(Throwable e) {
                    // Only the throwable's message is sent, which may be null for exceptions
                    // created without one.
                    CC.sendCCResult(cc.getCallId(), CCResult.error(e.getMessage()));
                }

                @Override
                public void _onNext(DeletePateNoEntity response) {
                    // A failure response shows a toast with the server message and sends that
                    // message as the error.
                    if (response.isSuccess()) {
                        // The result is read from the public field directly and sent as is,
                        // without JSON conversion.
                        CC.sendCCResult(cc.getCallId(),
                            CCResult.success("data", response.result));
                    } else {
                        ToastUtil.showShort(cc.getContext(), response.getMessage());
                        CC.sendCCResult(cc.getCallId(), CCResult.error(response.getMessage()));
                    }
                }
            });
        return true;
    }

    @Action("/freeTicket")
    public boolean freeTicket(final CC cc) {
        // Casting the Object to int unboxes it, so the "userClient" parameter must be present and
        // an Integer; null throws NullPointerException and another type throws ClassCastException.
        int userClient = (int) cc.getParams().get("userClient");
        mUserDataSource.freeTicket(userClient)
            .subscribe(new WrapperSubscriber<FreeTicket>() {
                @Override
                public void _onError(Throwable e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error("error", e));
                }

                @Override
                public void _onNext(FreeTicket response) {
                    // When the result is present the whole response, not just the result, is
                    // serialized and sent.
                    if (response.isSuccess() && response.getResult() != null) {
                        CC.sendCCResult(cc.getCallId(),
                            CCResult.success("data", JsonUtils.toJson(response)));
                    } else {
                        CC.sendCCResult(cc.getCallId(), CCResult.error("error", ""));
                    }
                }
            });
        return true;
    }

    /**
     * 获取支付宝配置
     */
    @Action("/getAliConfig")
    public boolean getAliConfig(final CC cc) {
        // On success the config result object is sent as is; a failure response or null result
        // becomes an error with an empty message.
        mUserDataSource.getAlipayConfig()
            .compose(RxSchedulers.io_main())
            .subscribe(new WrapperSubscriber<ResponseAlipayConfig>() {
                @Override
                public void _onError(Throwable e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error(e.getMessage()));
                }

                @Override
                public void _onNext(ResponseAlipayConfig response) {
                    if (response.isSuccess() && response.getResult() != null) {
                        CC.sendCCResult(cc.getCallId(),
                            CCResult.success("data", response.getResult()));
                    } else {
                        // The server message is dropped here, unlike getAliUID, which forwards it.
                        CC.sendCCResult(cc.getCallId(), CCResult.error(""));
                    }
                }
            });
        return true;
    }

    /**
     * 获取支付宝UID
     */
    @Action("/getUIDByAuthCode")
    public boolean getAliUID(final CC cc) {
        // The authorization code is forwarded unchanged; a missing one reaches the data source as
        // null.
        String authCode = (String) cc.getParamItem("authCode");
        mUserDataSource.getAliUID(authCode)
            .compose(RxSchedulers.io_main())
            .subscribe(new WrapperSubscriber<AuthResultEntity>() {
                @Override
                public void _onError(Throwable e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error(e.getMessage()));
                }

                @Override
                public void _onNext(AuthResultEntity response) {
                    // Only the success flag is checked, so a successful reply with a null result
                    // is still sent as success with null data.
                    if (response.isSuccess()) {
                        CC.sendCCResult(cc.getCallId(),
                            CCResult.success("data", response.getResult()));
                    } else {
                        CC.sendCCResult(cc.getCallId(), CCResult.error(response.getMessage()));
                    }
                }
            });
        return true;
    }

    /**
     * 获取会员信息并弹出会员弹窗
     */
    @Action("/getVipInfo")
    public boolean getVipInfo(final CC cc) {
        // The dialog's context comes from the "context" parameter, not from cc.getContext(); it is
        // cast directly, so it must be a Context.
        Context context = (Context) cc.getParamItem("context");
        // The request argument is the fixed value 2.
        mUserDataSource.vipInfo(2)
            .compose(RxSchedulers.io_main())
            .subscribe(new WrapperSubscriber<VipInfo>() {
                @Override
                public void _onError(Throwable e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error(e.getMessage()));
                }

                @Override
                public void _onNext(VipInfo response) {
                    if (response.isSuccess()) {
                        // The dialog is created and shown only after a successful reply; on
                        // failure no dialog appears and the server message is sent as the error.
                        VipDialog vipDialog = new VipDialog(context);
                        vipDialog.onShowVipDialog(response.getResult());
                        // The result is held until the user reacts to the dialog, so the call
                        // stays open while it is shown.
                        vipDialog.setOnVipConfirmClickListener(new OnVipConfirmClickListener() {
                            @Override
                            public void onVipConfirmClick() {
                                // Confirm and cancel both send a plain success with no data, so
                                // the caller cannot tell which button was pressed.
                                CC.sendCCResult(cc.getCallId(),
                                        CCResult.success());
                            }

                            @Override
                            public void onVipConfirmCancel() {
                                CC.sendCCResult(cc.getCallId(),
                                        CCResult.success());
                            }
                        });

                    } else {
                        // A failure response sends the server message as the error without showing
                        // the dialog.
                        CC.sendCCResult(cc.getCallId(), CCResult.error(response.getMessage()));
                    }
                }
            });
        return true;
    }

}
