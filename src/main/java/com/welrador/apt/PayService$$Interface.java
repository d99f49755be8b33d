package com.welrador.apt;

import com.eldaza.chezhubang.base.entity.BaseEntity;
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The older API's endpoints for payments: pay methods, orders to pay, order status, one method a call of PayServiceImpl.
 * Every call is a form POST (multipart where a file goes along) to services/<module>/<name>.
 */
public interface PayService$$Interface {

    @FormUrlEncoded
    @POST("pay/getPayTypeList")
    Observable<PayTypeListEntity> getPayTypeList(@Field("hasElectricity") Integer hasElectricity, @Field("stationId") String stationId, @Field("payment") String payment, @Field("payType") int payType, @Field("token") String token);

    @FormUrlEncoded
    @POST("pay/getCreditPayTypeList")
    Observable<PayTypeListEntity> getCreditPayTypeList(@Field("stationId") String stationId, @Field("payment") String payment, @Field("token") String token);

    @FormUrlEncoded
    @POST("pay/getDigitalPatModeList")
    Observable<PayTypeListEntity> getDigitalPatModeList(@Field("token") String token);

    @FormUrlEncoded
    @POST("pay/getZxPayResult")
    Observable<ZxPayEntity> getZxPayResult(@Field("orderId") String orderId, @Field("token") String token);

    @FormUrlEncoded
    @POST("pay/getAliPayAuth")
    Observable<UniteOrderPayResult> getAliPayAuth(@Field("userId") String userId, @Field("stationId") String stationId, @Field("stationName") String stationName, @Field("mobile") String mobile, @Field("authCode") String authCode, @Field("time") String time, @Field("token") String token);

    @FormUrlEncoded
    @POST("pay/getCMBPayKey")
    Observable<AppIdEntity> getCMBPayKey(@Field("stationId") String stationId, @Field("token") String token);

    @FormUrlEncoded
    @POST("pay/getCreditPayAuthState")
    Observable<CreditPayEntity> getCreditPayAuthState(@Field("stationId") String stationId, @Field("payAmount") String payAmount, @Field("token") String token);

    @FormUrlEncoded
    @POST("pay/creditPayAuth")
    Observable<UniteOrderPayResult> creditPayAuth(@Field("uid") String uid, @Field("stationName") String stationName, @Field("stationId") String stationId, @Field("token") String token);

    @FormUrlEncoded
    @POST("pay/createDepositOrder")
    Observable<CreateOrderEntity> createDepositOrder(@Field("stationId") String stationId, @Field("stationName") String stationName, @Field("payCarNum") String payCarNum, @Field("token") String token);

    @FormUrlEncoded
    @POST("pay/startUniteOrderPay")
    Observable<UniteOrderPayResult> startUniteOrderPay(@Field("orderId") String orderId, @Field("payCarNo") String payCarNo, @Field("payType") String payType, @Field("payId") String payId, @Field("payPwd") String payPwd, @Field("token") String token);

    @FormUrlEncoded
    @POST("pay/startUniteOrderZxPay")
    Observable<UniteOrderZxPayResult> startUniteOrderZxPay(@Field("stationId") String stationId, @Field("payAmount") String payAmount, @Field("payType") String payType, @Field("payId") String payId, @Field("payPwd") String payPwd, @Field("token") String token);

    @FormUrlEncoded
    @POST("pay/uniteOrderPayAndAutoPay")
    Observable<UniteOrderPayResult> uniteOrderPayAndAutoPay(@Field("stationId") String stationId, @Field("payAmount") String payAmount, @Field("payType") String payType, @Field("payId") String payId, @Field("mchId") String mchId, @Field("token") String token);

    @FormUrlEncoded
    @POST("pay/creditAuthList")
    Observable<CreditAuth> creditAuthList(@Field("token") String token);

    @FormUrlEncoded
    @POST("pay/modifyAuthPayType")
    Observable<BaseEntity> modifyAuthPayType(@Field("mchId") String mchId, @Field("token") String token);

    @FormUrlEncoded
    @POST("pay/startMiniProgramPay")
    Observable<MiniProgramPayResult> startMiniProgramPay(@Field("orderNo") String orderNo, @Field("paymentCodeMch") String paymentCodeMch, @Field("token") String token);

    @FormUrlEncoded
    @POST("pay/queryOrderStatus")
    Observable<QueryOrderStatusResult> queryOrderStatus(@Field("orderNo") String orderNo, @Field("token") String token);
}
