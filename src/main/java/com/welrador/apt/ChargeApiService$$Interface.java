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
import com.eldaza.chezhubang.base.entity.AccountBillTypeBean;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.entity.ChargeSmartFilter;
import com.eldaza.chezhubang.base.entity.GetCertificateEntity;
import com.eldaza.chezhubang.base.entity.SmartOnline;
import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * The older API's endpoints for charging: stations, piles, orders, recharges, coupons, reports, one method a call of ChargeApiServiceImpl.
 * Every call is a form POST (multipart where a file goes along) to services/<module>/<name>.
 */
public interface ChargeApiService$$Interface {

    @FormUrlEncoded
    @POST("charge/getChargeStationListByCondition")
    Observable<ChargeStationListResult> getChargeStationListByCondition(@Field("cityCode") String cityCode, @Field("poiTag") String poiTag, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("distance") double distance, @Field("sortType") int sortType, @Field("brandId") String brandId, @Field("filterTag") String filterTag, @Field("orderBy") String orderBy, @Field("filterChooseTag") String filterChooseTag, @Field("powerType") String powerType, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getMemberPrice")
    Observable<VipRightCoupon> getMemberPrice(@Field("stationId") String stationId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getCertificate")
    Observable<GetCertificateEntity> getCertificate(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getChargeStationListBySearch")
    Observable<ChargeStationListResult> getChargeStationListBySearch(@Field("poiTag") String poiTag, @Field("cityCode") String cityCode, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("distance") double distance, @Field("sortType") int sortType, @Field("brandId") String brandId, @Field("filterTag") String filterTag, @Field("orderBy") String orderBy, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getChargeStationMapByCondition")
    Observable<ChargeStationMapResult> getChargeStationMapByCondition(@Field("zoom") int zoom, @Field("centerLat") double centerLat, @Field("centerLon") double centerLon, @Field("currentLat") double currentLat, @Field("currentLon") Double currentLon, @Field("poiNum") int poiNum, @Field("filterTag") String filterTag, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getChargeStationDetail")
    Observable<ChargeStationDetailResult> getChargeStationDetail(@Field("stationId") String stationId, @Field("currentLat") String currentLat, @Field("currentLon") String currentLon, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getChargeStationDetailByQRCode")
    Observable<ChargeStationByQRResult> getChargeStationDetailByQRCode(@Field("qrcode") String qrcode, @Field("currentPosition") String currentPosition, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getChargePriceListByStationId")
    Observable<ChargePriceListResult> getChargePriceListByStationId(@Field("stationId") String stationId, @Field("showPackage") int showPackage, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getChargeConsumerList")
    Observable<ChargeConsumerListResult> getChargeConsumerList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("year") int year, @Field("month") int month, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getActivityArea")
    Observable<ChargeActivityArea> getActivityArea(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getDailySpecials")
    Observable<ChargeDayilySpecial> getDailySpecials(@Field("lat") double lat, @Field("lon") double lon, @Field("cityId") int cityId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getExpressTagList")
    Observable<ChargeFilterTag> getExpressTagList(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getSmartFilter")
    Observable<ChargeSmartFilter> getSmartFilter(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getChargeFilterListResult")
    Observable<ChargeFilterListResult> getChargeFilterListResult(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getChargePileById")
    Observable<ChargeQRScanResult> getChargePileById(@Field("code") String code, @Field("currentPosition") String currentPosition, @Field("codeInputType") int codeInputType, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/startCharge")
    Observable<StartChargeResult> startCharge(@Field("pileId") String pileId, @Field("currentPosition") String currentPosition, @Field("couponId") String couponId, @Field("packageCode") String packageCode, @Field("carbonColor") String carbonColor, @Field("carbonPoint") String carbonPoint, @Field("isPreAuthorize") String isPreAuthorize, @Field("paymethod") String paymethod, @Field("dynamicCode") String dynamicCode, @Field("orderId") String orderId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/stopCharging")
    Observable<StopChargeResult> stopCharging(@Field("orderId") String orderId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getChargeOrderInfo")
    Observable<ChargeOrderInfoResult> getChargeOrderInfo(@Field("orderId") String orderId, @Field("currentPosition") String currentPosition, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/payChargeOrder")
    Observable<StartChargeResult> payChargeOrder(@Field("orderId") String orderId, @Field("paymentSource") String paymentSource, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getChargeDepositProduct")
    Observable<ChargeDepositProductResult> getChargeDepositProduct(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/payChargeBalance")
    Observable<PayChargeBalanceResult> payChargeBalance(@Field("balance") String balance, @Field("productSkuId") String productSkuId, @Field("productSkuName") String productSkuName, @Field("productSkuPrice") String productSkuPrice, @Field("amount") String amount, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getRechargeHistoryList")
    Observable<ReChargeHistoryListEntity> getRechargeHistoryList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("chargeType") String chargeType, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getRefundList")
    Observable<RefundListEntity> getRefundList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("type") String type, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getRechargeHistoryListDetail")
    Observable<ReChargeHistoryListDetailEntity> getRechargeHistoryListDetail(@Field("orderCode") String orderCode, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/chargeRefund")
    Observable<BaseEntity> chargeRefund(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/carNumber")
    Observable<CarNumber> carNumber(@Field("plategb") String plategb, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/carNumberTicket")
    Observable<CarNumberTicket> carNumberTicket(@Field("platenoNatrue") String platenoNatrue, @Field("stationId") String stationId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/chargeOrder")
    Observable<ChargeOrder> chargeOrder(@Field("stationid") String stationid, @Field("pileConnectorId") String pileConnectorId, @Field("entryid") String entryid, @Field("carNumber") String carNumber, @Field("ticket") String ticket, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/chargeOrderPrePay")
    Observable<ChargeOrderPrePay> chargeOrderPrePay(@Field("cardno") String cardno, @Field("money") String money, @Field("orderId") String orderId, @Field("ticket") String ticket, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/chargeOrderPay")
    Observable<ChargeOrderPay> chargeOrderPay(@Field("consumeMap") String consumeMap, @Field("oilMap") String oilMap, @Field("rechargeMap") String rechargeMap, @Field("orderMap") String orderMap, @Field("ticket") String ticket, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/chargeOrderRefund")
    Observable<BaseEntity> chargeOrderRefund(@Field("orderId") String orderId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getCouponData")
    Observable<CouponDialogEntity> getCouponData(@Field("stationId") String stationId, @Field("userId") String userId, @Field("payType") int payType, @Field("isChecked") boolean isChecked, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getRedEnvelope")
    Observable<CouponDialogEntity> getRedEnvelope(@Field("stationId") String stationId, @Field("userId") String userId, @Field("payType") int payType, @Field("isFixSign") boolean isFixSign, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getCarbonPointConsumeLimit")
    Observable<CarbonPointConsumeLimitEntity> getCarbonPointConsumeLimit(@Field("ticket") String ticket, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/creditChargeOrder")
    Observable<ChargeOrder> creditChargeOrder(@Field("orderId") String orderId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/chargePay")
    Observable<StartChargeResult> chargePay(@Field("currentPosition") String currentPosition, @Field("couponId") String couponId, @Field("packageCode") String packageCode, @Field("ticket") String ticket, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/chargeOrderParkReduceQrcode")
    Observable<ChargeParkReduceEntity> chargeOrderParkReduceQrcode(@Field("orderId") String orderId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/printChargeOrder")
    Observable<BaseEntity> printChargeOrder(@Field("orderId") String orderId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getUnReadMessage")
    Observable<UnReadMessageCount> getUnReadMessage(@Field("token") String token);

    @Multipart
    @POST("charge/stationErrorReport")
    Observable<BaseEntity> stationErrorReport(@Part("stationId") String stationId, @Part("errorType") int errorType, @Part("reason") String reason, @Part MultipartBody.Part file, @Part("token") String token);

    @FormUrlEncoded
    @POST("charge/getRefundCauseInfo")
    Observable<ChargeRefundCauseListBean> getRefundCauseInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/refundCauseReport")
    Observable<PromptMessage> refundCauseReport(@Field("memberRefundCauseReportOrderCode") String memberRefundCauseReportOrderCode, @Field("causeTypeId") String causeTypeId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getCouponOfFirstRefund")
    Observable<BaseEntity> getCouponOfFirstRefund(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getRefundMessage")
    Observable<RefundMessageBean> getRefundMessage(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/scanQRCode")
    Observable<ChargeQRScanResult> scanQRCode(@Field("qrcode") String qrcode, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/scanQRCodeNew")
    Observable<ChargeQRScanResult> scanQRCodeNew(@Field("qrCode") String qrCode, @Field("currentLon") String currentLon, @Field("currentLat") String currentLat, @Field("currentPosition") String currentPosition, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getInputCodeFilterListResult")
    Observable<ChargeFilterListResult> getInputCodeFilterListResult(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getTerminalList")
    Observable<TerminalEntity> getTerminalList(@Field("memberPileGroupId") String memberPileGroupId, @Field("pageType") int pageType, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getStationTimePrice")
    Observable<StationTimePriceEntity> getStationTimePrice(@Field("from") int from, @Field("pileGroupId") String pileGroupId, @Field("entryId") String entryId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getPeripheralData")
    Observable<PeripheralEntity> getPeripheralData(@Field("pileGroupId") String pileGroupId, @Field("position") String position, @Field("type") int type, @Field("pageNum") int pageNum, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/correctionClassify")
    Observable<CorrectionClassify> correctionClassify(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/stationDetail")
    Observable<StationDetail> stationDetail(@Field("pileGroupId") String pileGroupId, @Field("pileNumber") String pileNumber, @Field("position") String position, @Field("stationName") String stationName, @Field("address") String address, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/changeStationCollect")
    Observable<StationCollectResult> changeStationCollect(@Field("id") String id, @Field("isCollect") int isCollect, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getStationShareInfo")
    Observable<StationDetailShare> getStationShareInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/carNumberList")
    Observable<CarNumberCache> carNumberList(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/savePlateNo")
    Observable<PlateNoSaveBean> savePlateNo(@Field("plate_no") String plate_no, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/stationListBySearch")
    Observable<ChargeStationListResult> stationListBySearch(@Field("search") String search, @Field("currentLat") String currentLat, @Field("currentLon") String currentLon, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/searchResult")
    Observable<ChargeStationSearchResult> searchResult(@Field("latitude") String latitude, @Field("longitude") String longitude, @Field("address") String address, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("selectType") String selectType, @Field("spotBrand") String spotBrand, @Field("selectedBusinessHours") String selectedBusinessHours, @Field("chargePriceLimit") String chargePriceLimit, @Field("dc") String dc, @Field("ac") String ac, @Field("sortType") String sortType, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getBillData")
    Observable<BillEntity> getBillData(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("billType") String billType, @Field("orderType") int orderType, @Field("date") String date, @Field("source") int source, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/dailySpecial")
    Observable<DailySpecial> dailySpecial(@Field("currentLon") String currentLon, @Field("currentLat") String currentLat, @Field("pageNum") int pageNum, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/memberShipList")
    Observable<MemberShip> memberShipList(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/smartOnline")
    Observable<SmartOnline> smartOnline(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getCollectStationList")
    Observable<ChargeStationListResult> getCollectStationList(@Field("lon") String lon, @Field("lat") String lat, @Field("showpackage") String showpackage, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getHomeOptions")
    Observable<HomeOptionsBean> getHomeOptions(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/enterStackCode")
    Observable<ChargeQRScanResult> enterStackCode(@Field("pileCode") String pileCode, @Field("lat") String lat, @Field("lon") String lon, @Field("cardNo") String cardNo, @Field("plateNo") String plateNo, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getChargingOrder")
    Observable<UnfinishedOrder> getChargingOrder(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getChargingInfo")
    Observable<ChargingInfo> getChargingInfo(@Field("code") String code, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getOrderStatus")
    Observable<OrderStatusBean> getOrderStatus(@Field("chargeCode") String chargeCode, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/commentTitleList")
    Observable<CommentTitle> commentTitleList(@Field("stationId") String stationId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/commentList")
    Observable<UserComment> commentList(@Field("id") String id, @Field("opertionChargeCommentId") int opertionChargeCommentId, @Field("page") int page, @Field("per_page") int per_page, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getAccountBillType")
    Observable<AccountBillTypeBean> getAccountBillType(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getStationParkDesc")
    Observable<ParkReliefBean> getStationParkDesc(@Field("stationId") String stationId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/availableStationList")
    Observable<AvailableStation> availableStationList(@Field("memberPileGroupId") String memberPileGroupId, @Field("distributId") String distributId, @Field("pileId") String pileId, @Field("gunId") String gunId, @Field("gunName") String gunName, @Field("source") String source, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/checkKdConnector")
    Observable<CheckKdConnectorBean> checkKdConnector(@Field("memberPileGroupId") String memberPileGroupId, @Field("memberPileConnectorId") String memberPileConnectorId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getPendingOrderCount")
    Observable<GetPendingOrderCountBean> getPendingOrderCount(@Field("token") String token);

    @FormUrlEncoded
    @POST("charge/getArticlePublispList")
    Observable<GetArticlePublispListBean> getArticlePublispList(@Field("myXMax") String myXMax, @Field("myYMax") String myYMax, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/chargeReady")
    Observable<ChargeReady> chargeReady(@Field("gunId") String gunId, @Field("pileId") String pileId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/chargePayMode")
    Observable<PaymentType> chargePayMode(@Field("type") int type, @Field("memberPileGroupId") String memberPileGroupId, @Field("operator") String operator, @Field("time") int time, @Field("entryId") String entryId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/expandCoupon")
    Observable<BaseEntity> expandCoupon(@Field("memberPileGroupId") String memberPileGroupId, @Field("activeId") String activeId, @Field("ticket") String ticket, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/reportList")
    Observable<Report> reportList(@Field("token") String token);

    @Multipart
    @POST("charge/uploadPic")
    Observable<ScanUpload> uploadPic(@Part MultipartBody.Part file, @Part("token") String token);

    @FormUrlEncoded
    @POST("charge/scanRecommendStation")
    Observable<ChargeStationSearchResult> scanRecommendStation(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("filterTag") String filterTag, @Field("currentLat") String currentLat, @Field("currentLng") String currentLng, @Field("addressCode") String addressCode, @Field("poiTag") String poiTag, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/saveFeedback")
    Observable<BaseEntity> saveFeedback(@Field("code") String code, @Field("phoneNumber") String phoneNumber, @Field("weiChat") String weiChat, @Field("feedback") String feedback, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("addressCode") String addressCode, @Field("filterTag") String filterTag, @Field("other") String other, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/recallScanQRCode")
    Observable<RecallScanResult> recallScanQRCode(@Field("pageNum") int pageNum, @Field("filterTag") String filterTag, @Field("other") String other, @Field("currentLat") String currentLat, @Field("currentLng") String currentLng, @Field("addressCode") String addressCode, @Field("pileId") int pileId, @Field("token") String token);

    @FormUrlEncoded
    @POST("charge/recallScanQRCodeNew")
    Observable<RecallScanResult> recallScanQRCodeNew(@Field("currentLat") String currentLat, @Field("currentLng") String currentLng, @Field("addressCode") String addressCode, @Field("filterTag") String filterTag, @Field("other") String other, @Field("m") String m, @Field("pileGroupId") String pileGroupId, @Field("pageNum") int pageNum, @Field("pileCode") String pileCode, @Field("pageSize") int pageSize, @Field("token") String token);
}
