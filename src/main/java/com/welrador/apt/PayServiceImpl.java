/*
 * Wraps a network service interface in static helpers for the payment flows: pay-type lists,
 * authorisation, order creation, starting payment and status queries. Each helper builds a fresh
 * proxy of PayService$$Interface from RetrofitClient's default Rx client. It forwards the caller's
 * arguments unchanged and appends the stored login token as the final argument. The result is
 * returned as an rx Observable, and no state is kept between calls apart from the token in
 * SharedPreferences.
 */
package com.welrador.apt;

import com.zenvafen.czb.mode.pay.bean.AppIdEntity;
import com.zenvafen.czb.mode.pay.bean.CreateOrderEntity;
import com.zenvafen.czb.mode.pay.bean.CreditPayEntity;
import com.zenvafen.czb.mode.pay.bean.MiniProgramPayResult;
import com.zenvafen.czb.mode.pay.bean.PayTypeListEntity;
import com.zenvafen.czb.mode.pay.bean.QueryOrderStatusResult;
import com.zenvafen.czb.mode.pay.bean.UniteOrderPayResult;
import com.zenvafen.czb.mode.pay.bean.UniteOrderZxPayResult;
import com.zenvafen.czb.mode.pay.bean.ZxPayEntity;
import com.zenvafen.czb.mode.pay.ui.creditpaymentswitch.CreditAuth;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.http.RetrofitClient;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;

import rx.Observable;

/**
 * Only static methods and no fields, so nothing here needs setting up or ordering before a call.
 */
public class PayServiceImpl {

    /**
     * The Integer and String arguments are forwarded as given, so a null hasElectricity reaches
     * the interface as null. The int payType is passed in the fourth position, just before the
     * token.
     */
    public static Observable<PayTypeListEntity> getPayTypeList(Integer hasElectricity, String stationId, String payment,int payType) {
        // A new proxy is created on every call rather than cached, so each helper depends only on
        // what getDefaultRxClient returns at that moment.
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        // The token is read when this method runs, not when the Observable is subscribed. An
        // Observable built before a new token is saved still carries the old one. getParam is
        // given "" as the fallback. The cast to String throws ClassCastException if a non-String
        // value is stored under "token".
        return payService.getPayTypeList(hasElectricity,stationId,payment,payType,(String) SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }


    //获取订单支付类型
    public static Observable<PayTypeListEntity> getCreditPayTypeList(String stationId, String payment) {
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        return payService.getCreditPayTypeList(stationId, payment,(String) SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Takes no caller input, so the token is the only argument sent.
     */
    public static Observable<PayTypeListEntity> getDigitalPatModeList() {
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        return payService.getDigitalPatModeList((String) SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //获取直链通支付结果
    public static Observable<ZxPayEntity> getZxPayResult(String orderId) {
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        // The same orderId can be passed repeatedly to re-query the result. Each call makes a new
        // Observable with a freshly read token.
        return payService.getZxPayResult(orderId,(String) SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }


    public static Observable<UniteOrderPayResult> getAliPayAuth(String userId, String stationId, String stationName,
                                                        String mobile, String authCode, String time) {
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        // All six caller strings are forwarded in declaration order, so swapping arguments at a
        // call site is not caught by the types here.
        return payService.getAliPayAuth(userId, stationId, stationName,
                mobile, authCode, time,(String) SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }


    public static Observable<AppIdEntity> getCMBPayKey(String stationId) {
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        // Keyed only by stationId plus the token.
        return payService.getCMBPayKey(stationId,(String) SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<CreditPayEntity> getCreditPayAuthState(String stationId, String payAmount) {
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        // payAmount travels as a String, so any formatting of the amount is left to the caller.
        return payService.getCreditPayAuthState(stationId, payAmount,(String) SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<UniteOrderPayResult> creditPayAuth(String uid, String stationName, String stationId) {
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        return payService.creditPayAuth(uid, stationName, stationId,(String) SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }


    public static Observable<CreateOrderEntity> createDepositOrder(String stationId, String stationName, String payCarNum) {
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        // The trailing token argument is written with spaces here but is the same
        // SharedPreferences read as in the other helpers.
        return payService.createDepositOrder(stationId, stationName, payCarNum, (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
    }


    //开始支付
    public static Observable<UniteOrderPayResult> startUniteOrderPay(String orderId, String payCarNo, String payType,
                                                                     String payId, String payPwd) {
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        // payPwd is forwarded exactly as received, so any processing of the password must happen
        // before this call.
        return payService.startUniteOrderPay(orderId, payCarNo, payType, payId, payPwd,(String) SharedPreferencesUtils.getParam(MyApplication.application,"token",""));

    }

    public static Observable<UniteOrderZxPayResult> startUniteOrderZxPay(String stationId, String payAmount, String payType,
                                                          String payId, String payPwd) {
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        // Identified by stationId and payAmount instead of an orderId, and returns the separate
        // UniteOrderZxPayResult type.
        return payService.startUniteOrderZxPay(stationId, payAmount, payType, payId, payPwd,(String) SharedPreferencesUtils.getParam(MyApplication.application,"token",""));

    }

    public static Observable<UniteOrderPayResult> uniteOrderPayAndAutoPay(String stationId, String payAmount, String payType,
                                                                          String payId, String mchId) {
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        // Same argument shape as startUniteOrderZxPay, except mchId takes the last caller slot in
        // place of payPwd.
        return payService.uniteOrderPayAndAutoPay(stationId, payAmount, payType, payId, mchId,(String) SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }


    public static Observable<CreditAuth> creditAuthList() {
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        // Only the token is sent; the response is mapped directly to CreditAuth.
        return payService.creditAuthList((String) SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<BaseEntity> modifyAuthPayType(String mchId) {
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        // The response is a plain BaseEntity, with no payment-specific fields.
        return payService.modifyAuthPayType(mchId,(String) SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }


    public static Observable<MiniProgramPayResult> startMiniProgramPay(String orderNo, String paymentCodeMch) {
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        // orderNo and paymentCodeMch are forwarded before the token, in that order.
        return payService.startMiniProgramPay(orderNo, paymentCodeMch,(String) SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<QueryOrderStatusResult> queryOrderStatus(String orderNo) {
        PayService$$Interface payService = RetrofitClient.getDefaultRxClient().create(PayService$$Interface.class);
        // Takes an orderNo rather than an orderId.
        return payService.queryOrderStatus(orderNo,(String) SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

}
