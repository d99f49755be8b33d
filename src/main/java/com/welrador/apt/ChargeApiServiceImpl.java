/*
 * Wraps each charging-related remote call in a static method that returns an rx Observable, so
 * callers never build the client or look up the login token themselves. Every method follows the
 * same path: it takes the default Rx client from RetrofitClient, creates a
 * ChargeApiService$$Interface proxy from it, reads the "token" preference through
 * SharedPreferencesUtils with MyApplication.application as context, and forwards the caller's
 * arguments in declared order with that token appended as the final argument. The class keeps no
 * state of its own. The client, the application field and the stored token are read again on every
 * call, so a token saved or replaced after login is used by the next request. Each Observable is
 * returned exactly as the interface method produced it, with no threading, retry or error mapping
 * added here.
 */
package com.welrador.apt;

import com.eldaza.charge.mode.cg.charge.ui.available.AvailableStation;
import com.eldaza.charge.mode.cg.charge.ui.bean.CarNumber;
import com.eldaza.charge.mode.cg.charge.ui.bean.CarNumberTicket;
import com.eldaza.charge.mode.cg.charge.ui.bean.ChargeFilterTag;
import com.eldaza.charge.mode.cg.charge.ui.bean.ChargeParkReduceEntity;
import com.eldaza.charge.mode.cg.charge.ui.bean.ChargeRefundCauseListBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.CheckKdConnectorBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.GetArticlePublispListBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.GetPendingOrderCountBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.HomeOptionsBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.OrderStatusBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.ParkReliefBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.PlateNoSaveBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.RefundMessageBean;
import com.eldaza.charge.mode.cg.charge.ui.bill.BillEntity;
import com.eldaza.charge.mode.cg.charge.ui.chargedetail.ChargingInfo;
import com.eldaza.charge.mode.cg.charge.ui.chargedetail.StopChargeResult;
import com.eldaza.charge.mode.cg.charge.ui.chargelist.UnReadMessageCount;
import com.eldaza.charge.mode.cg.charge.ui.chargelist.UnfinishedOrder;
import com.eldaza.charge.mode.cg.charge.ui.confirm.CarNumberCache;
import com.eldaza.charge.mode.cg.charge.ui.confirm.CarbonPointConsumeLimitEntity;
import com.eldaza.charge.mode.cg.charge.ui.confirm.ChargeOrder;
import com.eldaza.charge.mode.cg.charge.ui.confirm.ChargeOrderPay;
import com.eldaza.charge.mode.cg.charge.ui.confirm.ChargeOrderPrePay;
import com.eldaza.charge.mode.cg.charge.ui.confirm.CouponDialogEntity;
import com.eldaza.charge.mode.cg.charge.ui.confirm.PaymentType;
import com.eldaza.charge.mode.cg.charge.ui.confirm.VipRightCoupon;
import com.eldaza.charge.mode.cg.charge.ui.dailyspecial.DailySpecial;
import com.eldaza.charge.mode.cg.charge.ui.membership.MemberShip;
import com.eldaza.charge.mode.cg.charge.ui.model.PayChargeBalanceResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeActivityArea;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeConsumerListResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeDayilySpecial;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeDepositProductResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeFilterListResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeOrderInfoResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargePriceListResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeQRScanResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationByQRResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationListResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationMapResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ReChargeHistoryListDetailEntity;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ReChargeHistoryListEntity;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.RecallScanResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.RefundListEntity;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.StartChargeResult;
import com.eldaza.charge.mode.cg.charge.ui.refundcause.PromptMessage;
import com.eldaza.charge.mode.cg.charge.ui.scanreport.Report;
import com.eldaza.charge.mode.cg.charge.ui.scanreport.ScanUpload;
import com.eldaza.charge.mode.cg.charge.ui.searchresult.ChargeStationSearchResult;
import com.eldaza.charge.mode.cg.charge.ui.startcharge.ChargeReady;
import com.eldaza.charge.mode.cg.charge.ui.stationdetail.PeripheralEntity;
import com.eldaza.charge.mode.cg.charge.ui.stationdetail.StationCollectResult;
import com.eldaza.charge.mode.cg.charge.ui.stationdetail.StationDetail;
import com.eldaza.charge.mode.cg.charge.ui.stationdetail.StationDetailShare;
import com.eldaza.charge.mode.cg.charge.ui.stationdetail.fragment.TerminalEntity;
import com.eldaza.charge.mode.cg.charge.ui.stationdetail.fragment.comment.CommentTitle;
import com.eldaza.charge.mode.cg.charge.ui.stationdetail.fragment.comment.UserComment;
import com.eldaza.charge.mode.cg.charge.ui.stationerrorreport.CorrectionClassify;
import com.eldaza.charge.mode.cg.charge.ui.stationtimeprice.StationTimePriceEntity;
import com.eldaza.charge.mode.common.bean.ChargeStationDetailResult;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.entity.AccountBillTypeBean;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.entity.ChargeSmartFilter;
import com.eldaza.chezhubang.base.entity.GetCertificateEntity;
import com.eldaza.chezhubang.base.entity.SmartOnline;
import com.eldaza.chezhubang.base.http.RetrofitClient;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Holds only static forwarding methods and has no fields or shared helper, so a change to how
 * requests are built, such as a different client or header source, has to be repeated in every
 * method.
 */
public class ChargeApiServiceImpl {

    /**
     * Station list filtered by city, tag, distance, sort, brand and filter strings. The eleven
     * caller arguments go to the interface in exactly this order, and several adjacent ones are
     * plain Strings, so swapping cityCode and poiTag at a call site still compiles but sends each
     * value in the other's place.
     */
    public static Observable<ChargeStationListResult> getChargeStationListByCondition(String cityCode, String poiTag,
                                                                                      int pageNo, int pageSize, double distance,
                                                                                      int sortType, String brandId,
                                                                                      String filterTag, String orderBy,
                                                                                      String filterChooseTag, String powerType) {
        // create is invoked on every call instead of reusing a stored proxy. The token lookup
        // casts the stored preference to String, so a value of another type saved under "token"
        // throws ClassCastException here, before any request is built.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getChargeStationListByCondition(
                cityCode, poiTag, pageNo, pageSize, distance, sortType, brandId, filterTag, orderBy, filterChooseTag, powerType,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //获取会员叠加价格
    public static Observable<VipRightCoupon> getMemberPrice(String stationId) {
        // Sends only the station id plus the token and returns the VipRightCoupon body; no caching
        // of member prices happens in this class.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getMemberPrice(
                stationId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //获取授权链接
    public static Observable<GetCertificateEntity> getCertificate() {
        // Takes no caller input, so the token is the only argument and the result depends entirely
        // on which user's token is stored when the call is made.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getCertificate(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }




    /**
     * The parameter order differs from getChargeStationListByCondition: poiTag comes before
     * cityCode here, and there are no filterChooseTag or powerType arguments, so the two calls
     * cannot share an argument list.
     */
    public static Observable<ChargeStationListResult> getChargeStationListBySearch(String poiTag, String cityCode,
                                                                                    int pageNo,int pageSize,double distance,
                                                                                    int sortType,String brandId,String filterTag,String orderBy) {
        // pageNo and pageSize are passed unchanged without any check that they are positive, so
        // paging limits are whatever the interface and server apply.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getChargeStationListBySearch(poiTag,cityCode,pageNo,
                pageSize, distance, sortType, brandId, filterTag,orderBy,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * currentLon is the only boxed Double among the four coordinates; centerLat, centerLon and
     * currentLat are primitive doubles. zoom and poiNum are ints.
     */
    public static Observable<ChargeStationMapResult> getChargeStationMapByCondition(int zoom, double centerLat, double centerLon, double currentLat,
                                                                                    Double currentLon, int poiNum, String filterTag) {
        // Arguments leave in declaration order: zoom, the centre pair, the current pair, poiNum,
        // filterTag, then the token.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getChargeStationMapByCondition(zoom, centerLat, centerLon,currentLat,
                currentLon, poiNum, filterTag,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Coordinates arrive as Strings here, unlike the double coordinates of the map and
     * getDailySpecials calls, so callers format them before calling and the text is sent as given.
     */
    public static Observable<ChargeStationDetailResult> getChargeStationDetail(String stationId, String currentLat, String currentLon) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getChargeStationDetail(stationId, currentLat, currentLon,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * currentPosition is a single String rather than separate latitude and longitude values, the
     * same form used by getChargeOrderInfo, getChargePileById and startCharge.
     */
    public static Observable<ChargeStationByQRResult> getChargeStationDetailByQRCode(String qrcode, String currentPosition) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getChargeStationDetailByQRCode(qrcode, currentPosition,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * showPackage is an int forwarded unchanged; getCollectStationList sends a value named
     * showpackage as a String, so the two cannot be passed the same variable without conversion.
     */
    public static Observable<ChargePriceListResult> getChargePriceListByStationId(String stationId, int showPackage) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getChargePriceListByStationId(stationId,showPackage,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Paged by pageNo and pageSize and narrowed to one year and month; all four are ints passed
     * without range checks, so month numbering follows whatever the server expects.
     */
    public static Observable<ChargeConsumerListResult> getChargeConsumerList(int pageNo, int pageSize, int year, int month) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getChargeConsumerList(pageNo, pageSize, year, month,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Takes nothing but the token, like getExpressTagList, getSmartFilter and
     * getChargeFilterListResult.
     */
    public static Observable<ChargeActivityArea> getActivityArea() {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getActivityArea(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Takes lat before lon as doubles plus an int cityId. dailySpecial below takes String lon
     * before lat, so the coordinate order flips between these two similar calls.
     */
    public static Observable<ChargeDayilySpecial> getDailySpecials(double lat, double lon, int cityId) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getDailySpecials(lat, lon, cityId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Returns ChargeFilterTag, a different type from the ChargeFilterListResult of
     * getChargeFilterListResult, though both requests carry only the token.
     */
    public static Observable<ChargeFilterTag> getExpressTagList() {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getExpressTagList(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }




    /**
     * ChargeSmartFilter comes from the base entity package rather than the charge UI bean
     * packages, unlike most result types in this class.
     */
    public static Observable<ChargeSmartFilter> getSmartFilter() {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getSmartFilter(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Same result type as getInputCodeFilterListResult; the two differ only in which interface
     * method they call.
     */
    public static Observable<ChargeFilterListResult> getChargeFilterListResult() {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getChargeFilterListResult(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * One of four methods returning ChargeQRScanResult, with scanQRCode, scanQRCodeNew and
     * enterStackCode. The code string is sent as given, with no trimming or format check, and
     * codeInputType is an int forwarded unchanged.
     */
    public static Observable<ChargeQRScanResult> getChargePileById(String code, String currentPosition, int codeInputType) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getChargePileById(code,currentPosition,codeInputType,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Ten caller Strings are forwarded by position. Because all share one type, a misordered call
     * site compiles silently, so keep the order pileId, currentPosition, couponId, packageCode,
     * carbonColor, carbonPoint, isPreAuthorize, paymethod, dynamicCode, orderId in step with the
     * interface. Flags such as isPreAuthorize are Strings, not booleans.
     */
    public static Observable<StartChargeResult> startCharge(String pileId, String currentPosition,
                                                            String couponId, String packageCode,
                                                            String carbonColor, String carbonPoint,String isPreAuthorize,
                                                            String paymethod,String dynamicCode,String orderId) {
        // Returns StartChargeResult, the same type as payChargeOrder and chargePay, so all three
        // responses share one result shape.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).startCharge(pileId, currentPosition, couponId, packageCode,
                carbonColor, carbonPoint, isPreAuthorize, paymethod, dynamicCode,orderId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Keyed only by orderId; the StopChargeResult it returns is a separate type from the start
     * result.
     */
    public static Observable<StopChargeResult> stopCharging(String orderId) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).stopCharging(orderId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Combines an orderId with a position String, the same position form used by startCharge.
     */
    public static Observable<ChargeOrderInfoResult> getChargeOrderInfo(String orderId, String currentPosition) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getChargeOrderInfo(orderId, currentPosition,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * paymentSource is a free String; no mapping from a payment choice to a value happens here.
     */
    public static Observable<StartChargeResult> payChargeOrder(String orderId, String paymentSource) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).payChargeOrder(orderId, paymentSource,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Token-only request for the deposit product list.
     */
    public static Observable<ChargeDepositProductResult> getChargeDepositProduct() {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getChargeDepositProduct(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * All five values, including balance, price and amount, are Strings, so any decimal formatting
     * is the caller's job and the text is sent exactly as given.
     */
    public static Observable<PayChargeBalanceResult> payChargeBalance(String balance, String productSkuId, String productSkuName, String productSkuPrice, String amount) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).payChargeBalance(balance, productSkuId, productSkuName, productSkuPrice, amount,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * chargeType is a String filter paged by int pageNo and pageSize.
     */
    public static Observable<ReChargeHistoryListEntity> getRechargeHistoryList(int pageNo, int pageSize,String chargeType) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getRechargeHistoryList(pageNo, pageSize, chargeType,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Same paging pair as getRechargeHistoryList, with a String type filter.
     */
    public static Observable<RefundListEntity> getRefundList(int pageNo, int pageSize, String type) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getRefundList(pageNo, pageSize, type,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Keyed by orderCode, while most order calls in this class key by orderId.
     */
    public static Observable<ReChargeHistoryListDetailEntity> getRechargeHistoryListDetail(String orderCode) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getRechargeHistoryListDetail(orderCode,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Sends no order identifier, only the token; chargeOrderRefund below targets a specific
     * orderId. Both return the generic BaseEntity.
     */
    public static Observable<BaseEntity> chargeRefund() {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).chargeRefund(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //检测车牌(车牌校验)
    public static Observable<CarNumber> carNumber(String plategb) {
        // The plate String is sent as received; this method does no formatting or local check
        // before the request.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).carNumber(plategb,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //扫码的时候输入车牌校验(判斷车牌是否有减免劵)
    public static Observable<CarNumberTicket> carNumberTicket(String platenoNatrue, String stationId) {
        // platenoNatrue is forwarded as named, followed by stationId and the token.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).carNumberTicket(platenoNatrue,stationId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //订单确认页
    public static Observable<ChargeOrder> chargeOrder(String stationid, String pileConnectorId,
                                               String entryid, String carNumber,
                                               String ticket) {
        // Five Strings in order stationid, pileConnectorId, entryid, carNumber, ticket. A
        // parameter named ticket also appears in chargeOrderPrePay, chargeOrderPay,
        // getCarbonPointConsumeLimit, chargePay and expandCoupon.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).chargeOrder(stationid, pileConnectorId, entryid,
                carNumber, ticket,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //获取预付款
    public static Observable<ChargeOrderPrePay> chargeOrderPrePay(String cardno, String money,
                                                                  String orderId,String ticket) {
        // cardno and money are Strings, so money goes out unformatted, followed by orderId and
        // ticket.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).chargeOrderPrePay(cardno, money, orderId, ticket,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //充电站手机扫码支付获取充值，加油，额外消费分帐信息
    public static Observable<ChargeOrderPay> chargeOrderPay(String consumeMap, String oilMap, String rechargeMap, String orderMap, String ticket) {

        // The four map parameters are plain Strings, so any structure they carry must already be
        // serialized by the caller; this method does no encoding.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).chargeOrderPay(consumeMap, oilMap, rechargeMap, orderMap, ticket,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Refunds a specific orderId, unlike chargeRefund, which sends no identifier.
     */
    public static Observable<BaseEntity> chargeOrderRefund(String orderId) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).chargeOrderRefund(orderId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * userId is passed explicitly even though the token is also sent. payType is an int and
     * isChecked a boolean, both forwarded unchanged.
     */
    public static Observable<CouponDialogEntity> getCouponData(String stationId, String userId, int payType, boolean isChecked) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getCouponData(stationId,userId,payType,isChecked,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Same shape and result type as getCouponData, but the boolean is isFixSign and a different
     * interface method is called.
     */
    public static Observable<CouponDialogEntity> getRedEnvelope(String stationId, String userId, int payType,boolean isFixSign) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getRedEnvelope(stationId,userId,payType,
                isFixSign,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * Keyed only by ticket plus the token.
     */
    public static Observable<CarbonPointConsumeLimitEntity> getCarbonPointConsumeLimit(String ticket) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getCarbonPointConsumeLimit(ticket,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //赊单充电下单
    public static Observable<ChargeOrder> creditChargeOrder(String orderId) {
        // Returns ChargeOrder like chargeOrder, but needs only an existing orderId instead of
        // station, connector and plate details.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).creditChargeOrder(orderId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //实时赊单充电支付
    public static Observable<StartChargeResult> chargePay(String currentPosition, String couponId, String packageCode, String ticket) {
        // Unlike startCharge it takes no pileId or orderId, only position, coupon, package and
        // ticket Strings.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).chargePay(currentPosition, couponId, packageCode, ticket,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //赊单获取停车二维码
    public static Observable<ChargeParkReduceEntity> chargeOrderParkReduceQrcode(String orderId) {
        // Keyed by orderId and returns ChargeParkReduceEntity.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).chargeOrderParkReduceQrcode(orderId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<BaseEntity> printChargeOrder(String orderId) {
        // Keyed by orderId; the generic BaseEntity result carries no order-specific fields.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).printChargeOrder(orderId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<UnReadMessageCount> getUnReadMessage() {
        // Token-only request; the count comes back in UnReadMessageCount.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getUnReadMessage(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //站点错误上报
    public static Observable<BaseEntity> stationErrorReport(String stationId, int errorType, String reason, MultipartBody.Part file) {
        // file must be a ready-built MultipartBody.Part, so the part's name and media type are
        // chosen by the caller. errorType is an int placed between stationId and reason.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).stationErrorReport(stationId,errorType,reason,file,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }


    //充电退单原因
    public static Observable<ChargeRefundCauseListBean> getRefundCauseInfo() {
        // Token-only request for the list of refund causes.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getRefundCauseInfo(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //消息首页充电退单原因
    public static Observable<PromptMessage> refundCauseReport(String memberRefundCauseReportOrderCode,
                                                              String causeTypeId) {
        // Both the order code and causeTypeId are Strings; the response is a PromptMessage rather
        // than a BaseEntity.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).refundCauseReport(memberRefundCauseReportOrderCode,
                causeTypeId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //判断充电退单是否赠送优惠券，不是否
    public static Observable<BaseEntity> getCouponOfFirstRefund() {
        // Token-only request returning the generic BaseEntity.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getCouponOfFirstRefund(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //首页充电(赊账,预授权)退款消息
    public static Observable<RefundMessageBean> getRefundMessage() {
        // Token-only request returning RefundMessageBean.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getRefundMessage(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }
    //扫码充电
    public static Observable<ChargeQRScanResult> scanQRCode(String qrcode) {
        // Only the raw qrcode is sent, with no position data; scanQRCodeNew adds longitude,
        // latitude and a position String.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).scanQRCode(qrcode,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //新扫码充电
    public static Observable<ChargeQRScanResult> scanQRCodeNew(String qrCode, String currentLon, String currentLat, String currentPosition) {
        // Coordinates come lon first, then lat, then a combined position String. Swapping the
        // first two at a call site is not caught by the compiler.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).scanQRCodeNew(qrCode, currentLon, currentLat, currentPosition,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //输入编号查询充电
    public static Observable<ChargeFilterListResult> getInputCodeFilterListResult() {
        // Token-only, and the same result type as getChargeFilterListResult.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getInputCodeFilterListResult(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    /**
     * pageType is an int forwarded unchanged after memberPileGroupId.
     */
    public static Observable<TerminalEntity> getTerminalList(String memberPileGroupId, int pageType) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getTerminalList(memberPileGroupId,pageType,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //充电站详情-停车详情
    public static Observable<StationTimePriceEntity> getStationTimePrice(int from, String pileGroupId, String entryId) {
        // The int from is placed first, ahead of the pileGroupId and entryId Strings.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getStationTimePrice(from,pileGroupId,entryId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<PeripheralEntity> getPeripheralData(String pileGroupId, String position, int type, int pageNum) {
        // type and pageNum are ints, and position is one String rather than a coordinate pair.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getPeripheralData(pileGroupId,position,type,pageNum,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<CorrectionClassify> correctionClassify() {
        // Token-only request for the correction categories.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).correctionClassify(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<StationDetail> stationDetail(String pileGroupId, String pileNumber, String position, String stationName, String address) {
        // Besides the ids, stationName and address Strings are sent. Returns StationDetail, a
        // different type from the ChargeStationDetailResult of getChargeStationDetail.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).stationDetail(pileGroupId,pileNumber,position,stationName,address,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //收藏、取消收藏
    public static Observable<StationCollectResult> changeStationCollect(String id, int isCollect) {
        // isCollect is an int, so both states go through this one call; the value meaning each
        // state is agreed between caller and server.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).changeStationCollect(id,isCollect,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<StationDetailShare> getStationShareInfo() {
        // Token-only request for station share info.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getStationShareInfo(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<CarNumberCache> carNumberList() {
        // Returns the stored plate list as CarNumberCache; savePlateNo below sends a single plate.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).carNumberList(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }
    //订单页自动保存车牌
    public static Observable<PlateNoSaveBean> savePlateNo(String plate_no) {
        // plate_no is forwarded as given, without formatting.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).savePlateNo(plate_no,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }


    /**
     * Returns the same ChargeStationListResult as the condition and search list calls, but takes
     * only a search String and String coordinates.
     */
    public static Observable<ChargeStationListResult> stationListBySearch(String search, String currentLat, String currentLon) {
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).stationListBySearch(search, currentLat, currentLon,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //查询结果页
    public static Observable<ChargeStationSearchResult> searchResult(String latitude, String longitude, String address, int pageNum, int pageSize, String selectType, String spotBrand, String selectedBusinessHours, String chargePriceLimit, String dc, String ac, String sortType) {
        // Twelve caller parameters, ten of them Strings, including dc, ac and sortType. sortType
        // is a String here, whereas getChargeStationListByCondition takes an int sortType.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).searchResult(latitude, longitude, address, pageNum, pageSize, selectType, spotBrand, selectedBusinessHours,chargePriceLimit,dc,ac,sortType,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<BillEntity> getBillData(int pageNumber, int pageSize, String billType, int orderType, String date, int source) {
        // pageNumber, orderType and source are ints; billType and date are Strings sent as the
        // caller formatted them.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getBillData(pageNumber, pageSize, billType, orderType, date, source,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }



    public static Observable<DailySpecial> dailySpecial(String currentLon,String currentLat,int pageNum){
        // Takes String currentLon before currentLat, the reverse of getDailySpecials, plus an int
        // pageNum.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).dailySpecial(currentLon,currentLat,pageNum,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //会员卡
    public static Observable<MemberShip> memberShipList(){
        // Token-only request returning MemberShip.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).memberShipList(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //智能联网列表
    public static Observable<SmartOnline> smartOnline(){
        // Token-only; SmartOnline comes from the base entity package.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).smartOnline(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //电桩收藏列表
    public static Observable<ChargeStationListResult> getCollectStationList(String lon, String lat,
                                                                         String showpackage){
        // showpackage is a String here, while getChargePriceListByStationId takes an int
        // showPackage; lon precedes lat.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getCollectStationList(
                lon, lat, showpackage,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //会员卡提示
    public static Observable<HomeOptionsBean> getHomeOptions(){
        // Token-only request returning HomeOptionsBean.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getHomeOptions(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<ChargeQRScanResult> enterStackCode(String pileCode, String lat, String lon, String cardNo, String plateNo) {
        // lat precedes lon here, the opposite of scanQRCodeNew; cardNo and plateNo follow as
        // Strings.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).enterStackCode(pileCode, lat, lon, cardNo, plateNo,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //充电中页面
    public static Observable<UnfinishedOrder> getChargingOrder(){
        // Token-only request returning UnfinishedOrder.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getChargingOrder(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<ChargingInfo> getChargingInfo(String code){
        // Keyed by a single code String.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getChargingInfo(code,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<OrderStatusBean> getOrderStatus(String chargeCode){
        // Keyed by chargeCode rather than orderId.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getOrderStatus(chargeCode,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //充电评论
    public static Observable<CommentTitle> commentTitleList(String stationId) {
        // Keyed by stationId and returns CommentTitle.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).commentTitleList(stationId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<UserComment> commentList(String id, int opertionChargeCommentId,int page, int per_page) {
        // opertionChargeCommentId, page and per_page are ints forwarded after the String id, in
        // that order.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).commentList(id,opertionChargeCommentId,page,per_page,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //账单筛选
    public static Observable<AccountBillTypeBean> getAccountBillType() {
        // Token-only; AccountBillTypeBean comes from the base entity package.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getAccountBillType(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //获取场站最新的弹窗信息
    public static Observable<ParkReliefBean> getStationParkDesc(String stationId) {
        // Keyed by stationId and returns ParkReliefBean.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getStationParkDesc(stationId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //配电箱列表
    public static Observable<AvailableStation> availableStationList(String memberPileGroupId, String distributId, String pileId,
                                                                      String gunId, String gunName, String source) {
        // Six Strings in order memberPileGroupId, distributId, pileId, gunId, gunName, source;
        // since all are Strings, argument order is the only guard.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).availableStationList(memberPileGroupId, distributId, pileId,
                gunId, gunName,source,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //快地充电校验
    public static Observable<CheckKdConnectorBean> checkKdConnector(String memberPileGroupId, String memberPileConnectorId) {
        // Two id Strings, group first and connector second.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).checkKdConnector(memberPileGroupId, memberPileConnectorId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<GetPendingOrderCountBean> getPendingOrderCount() {
        // Token-only request returning GetPendingOrderCountBean.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getPendingOrderCount(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<GetArticlePublispListBean> getArticlePublispList(String myXMax,String myYMax) {
        // myXMax and myYMax are Strings forwarded in that order.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).getArticlePublispList(myXMax,myYMax,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<ChargeReady> chargeReady(String gunId, String pileId) {
        // gunId precedes pileId here, the reverse of the pile-then-gun order in
        // availableStationList.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).chargeReady(gunId, pileId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //获取支持的支付方式
    public static Observable<PaymentType> chargePayMode(int type, String memberPileGroupId, String operator, int time, String entryId) {
        // type and time are ints interleaved with the String ids, so the order is type,
        // memberPileGroupId, operator, time, entryId.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).chargePayMode(type, memberPileGroupId, operator, time,entryId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //延长停车费券
    public static Observable<BaseEntity> expandCoupon(String memberPileGroupId, String activeId, String ticket) {
        // Three Strings ending with ticket; returns the generic BaseEntity.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).expandCoupon(memberPileGroupId, activeId, ticket,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<Report> reportList() {
        // Token-only request returning Report.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).reportList(
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    public static Observable<ScanUpload> uploadPic(MultipartBody.Part file) {
        // As with stationErrorReport, the Part is built by the caller; this call returns
        // ScanUpload instead of BaseEntity.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).uploadPic(file,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //扫码推荐页推荐列表
    public static Observable<ChargeStationSearchResult> scanRecommendStation(int pageNum,
                                                                             int pageSize,
                                                                             String filterTag,
                                                                             String currentLat,
                                                                             String currentLng,
                                                                             String addressCode,
                                                                             String poiTag) {
        // Uses currentLng, as do the two recall methods below, where most other methods in this
        // class name the parameter Lon. pageNum and pageSize are ints and come first.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).scanRecommendStation(pageNum, pageSize,
                filterTag, currentLat, currentLng, addressCode, poiTag,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //扫码推荐页提交反馈
    public static Observable<BaseEntity> saveFeedback(String code, String phoneNumber, String weiChat, String feedback,
                                                      String longitude, String latitude, String addressCode,
                                                      String filterTag, String other) {
        // Nine Strings with longitude before latitude; all are forwarded unchanged, so empty
        // fields are sent as the caller supplies them.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).saveFeedback(code,phoneNumber,weiChat,feedback,longitude,latitude,addressCode,
                filterTag,other,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //扫码推接口
    public static Observable<RecallScanResult> recallScanQRCode(int pageNum, String filterTag, String other,
                                                                String currentLat, String currentLng,
                                                                String addressCode, int pileId) {
        // pileId is an int here, though it is a String in startCharge, chargeReady and
        // availableStationList.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).recallScanQRCode(pageNum, filterTag, other, currentLat, currentLng, addressCode, pileId,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }

    //新扫码推接口
    public static Observable<RecallScanResult> recallScanQRCodeNew(String currentLat, String currentLng, String addressCode,
                                                                   String filterTag, String other, String m, String pileGroupId,
                                                                   int pageNum, String pileCode, int pageSize) {
        // Ten caller arguments with pageNum eighth and pageSize tenth, separated by pileCode; the
        // parameter m is forwarded as given.
        return RetrofitClient.getDefaultRxClient().create(ChargeApiService$$Interface.class).recallScanQRCodeNew(currentLat, currentLng, addressCode, filterTag, other, m, pileGroupId, pageNum, pileCode, pageSize,
                (String)SharedPreferencesUtils.getParam(MyApplication.application,"token",""));
    }
}
