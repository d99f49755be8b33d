/*
 * Serves charging-related data by forwarding each ChargeDataSource call to a static method of
 * ChargeApiServiceImpl and returning the resulting rx Observable. The class keeps no state, so
 * results depend only on the arguments and on the fixed literals some methods add. Most methods
 * pass their parameters through unchanged. A few unpack a request entity into positional
 * arguments, or insert constants such as "app". Some results are composed with
 * RxSchedulers.io_main() before they are returned and the rest come back untouched, so callers
 * that apply their own scheduling should check which methods already compose it.
 */
package com.eldaza.charge.mode.cg.charge.repository;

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
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeSearchRecordListEntity;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationByQRResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationErrorReportEntity;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationListResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationMapResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ReChargeHistoryListDetailEntity;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ReChargeHistoryListEntity;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.RecallScanResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.RefundListEntity;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.StartChargeResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.request.ChargeListConditionEntity;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.request.GetChargeStationMapEntity;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.request.SearchRecordEntity;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.request.StartChargeEntity;
import com.eldaza.charge.mode.cg.charge.ui.refundcause.PromptMessage;
import com.eldaza.charge.mode.cg.charge.ui.scanreport.Report;
import com.eldaza.charge.mode.cg.charge.ui.scanreport.ScanUpload;
import com.eldaza.charge.mode.cg.charge.ui.scanreport.ScanUploadLocal;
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
import com.eldaza.charge.mode.cg.charge.ui.stationsearch.StationSearch;
import com.eldaza.charge.mode.cg.charge.ui.stationtimeprice.StationTimePriceEntity;
import com.eldaza.charge.mode.common.bean.ChargeStationDetailResult;
import com.eldaza.chezhubang.base.cache.CacheResult;
import com.eldaza.chezhubang.base.entity.AccountBillTypeBean;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.entity.ChargeSmartFilter;
import com.eldaza.chezhubang.base.entity.GetCertificateEntity;
import com.eldaza.chezhubang.base.entity.SmartOnline;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;
import com.welrador.apt.ChargeApiServiceImpl;

import rx.Observable;

/**
 * Declares no fields, so one instance can be shared by every caller, and each method's outcome
 * depends only on its inputs.
 */
public class ChargeRemoteDataSource implements ChargeDataSource {

    /**
     * The JVM initializes this holder class only when getInstance first reads SINGLETON. The
     * instance is therefore created lazily and exactly once, even when several threads make that
     * first call together.
     */
    private static class SingletonHolder {
        private final static ChargeRemoteDataSource SINGLETON = new ChargeRemoteDataSource();
    }

    /**
     * Returns the same ChargeRemoteDataSource on every call; the first call triggers the holder's
     * initialization.
     */
    public static ChargeRemoteDataSource getInstance() {
        return ChargeRemoteDataSource.SingletonHolder.SINGLETON;
    }

    /**
     * Unpacks the map request entity into seven positional arguments. The fifth is always null,
     * whatever the entity holds. A null entity throws a NullPointerException on the first getter,
     * before any request is built.
     */
    @Override
    public Observable<ChargeStationMapResult> getChargeStationMapByCondition(GetChargeStationMapEntity getChargeStationMapEntity) {
        return ChargeApiServiceImpl.getChargeStationMapByCondition(
                getChargeStationMapEntity.getLevel(),
                getChargeStationMapEntity.getLng(),
                getChargeStationMapEntity.getLat(),
                getChargeStationMapEntity.getDistance(),
                null,
                getChargeStationMapEntity.getChargeType(),
                getChargeStationMapEntity.getCzbOperatorId());
    }

    /**
     * The three strings are forwarded unchanged, with latitude before longitude, matching the
     * parameter order.
     */
    @Override
    public Observable<ChargeStationDetailResult> getChargeStationDetail(String stationId, String userLatStr, String userLngStr) {
        return ChargeApiServiceImpl.getChargeStationDetail(stationId, userLatStr, userLngStr);
    }

    /**
     * Adds the fixed string "1" as the second argument, so callers supply only the scanned code.
     */
    @Override
    public Observable<ChargeStationByQRResult> getChargeStationDetailByQRCode(String qrcode) {
        return ChargeApiServiceImpl.getChargeStationDetailByQRCode(qrcode, "1");
    }

    /**
     * priceType is an int here, while getStationTimePriceList takes its price type as a String.
     */
    @Override
    public Observable<ChargePriceListResult> getChargePriceListByStationId(String stationId, int priceType) {
        return ChargeApiServiceImpl.getChargePriceListByStationId(stationId, priceType);
    }

    /**
     * Only page and pageSize come from the caller, and the first two arguments are always 3 and 2.
     * For example, page 1 with pageSize 20 is sent as (3, 2, 1, 20).
     */
    @Override
    public Observable<ChargeConsumerListResult> getChargeConsumerList(int page, int pageSize) {
        return ChargeApiServiceImpl.getChargeConsumerList(3, 2, page, pageSize);
    }

    @Override
    public Observable<ChargeActivityArea> getActivityArea() {
        return ChargeApiServiceImpl.getActivityArea();
    }

    /**
     * Coordinates are doubles here, while dailySpecial further down takes them as Strings and
     * returns a different result type.
     */
    @Override
    public Observable<ChargeDayilySpecial> getDailySpecials(double lat, double lng, int distance) {
        return ChargeApiServiceImpl.getDailySpecials(lat, lng, distance);
    }

    @Override
    public Observable<ChargeFilterTag> getExpressTagList() {
        return ChargeApiServiceImpl.getExpressTagList();
    }

    @Override
    public Observable<ChargeSmartFilter> getSmartFilter() {
        return ChargeApiServiceImpl.getSmartFilter();
    }

    /**
     * Eleven positional arguments are sent. getUserLatStr and getUserLngStr fill both the first
     * two slots and the ninth and tenth, so both coordinate pairs always carry equal values.
     * Swapping two getters of the same type here still compiles but changes what the service
     * receives.
     */
    @Override
    public Observable<ChargeStationListResult> getChargeStationListByCondition(ChargeListConditionEntity chargeListConditionEntity) {
        return ChargeApiServiceImpl.getChargeStationListByCondition(
                chargeListConditionEntity.getUserLatStr(),
                chargeListConditionEntity.getUserLngStr(),
                chargeListConditionEntity.getPageIndex(),
                chargeListConditionEntity.getPageSize(),
                chargeListConditionEntity.getDistance(),
                chargeListConditionEntity.getChargeType(),
                chargeListConditionEntity.getTagId(),
                chargeListConditionEntity.getTagIds(),
                chargeListConditionEntity.getUserLatStr(),
                chargeListConditionEntity.getUserLngStr(),
                chargeListConditionEntity.getOperatorCategory());
    }

    /**
     * Unpacks the entity the same way as getChargeStationListByCondition but leaves out the tag id
     * and tag id list, giving nine arguments. The user coordinates again fill two positions.
     */
    @Override
    public Observable<ChargeStationListResult> getChargeStationListBySearch(ChargeListConditionEntity chargeListConditionEntity) {
        return ChargeApiServiceImpl.getChargeStationListBySearch(
                chargeListConditionEntity.getUserLatStr(),
                chargeListConditionEntity.getUserLngStr(),
                chargeListConditionEntity.getPageIndex(),
                chargeListConditionEntity.getPageSize(),
                chargeListConditionEntity.getDistance(),
                chargeListConditionEntity.getChargeType(),
                chargeListConditionEntity.getUserLatStr(),
                chargeListConditionEntity.getUserLngStr(),
                chargeListConditionEntity.getOperatorCategory());
    }

    @Override
    public Observable<ChargeFilterListResult> getChargeFilterListResult() {
        return ChargeApiServiceImpl.getChargeFilterListResult();
    }

    /**
     * Delegates to getChargePileById, whose name differs from this interface method's, passing
     * pillId second and gunNum third.
     */
    @Override
    public Observable<ChargeQRScanResult> getChargePileByPileId(String stationId, String pillId, int gunNum) {
        return ChargeApiServiceImpl.getChargePileById(stationId, pillId, gunNum);
    }

    /**
     * Ten positional arguments are taken from the entity, except the ninth, which is always the
     * literal "app". The connector value is read through getConnectorld as it is named. A null
     * entity throws a NullPointerException before the call.
     */
    @Override
    public Observable<StartChargeResult> startCharge(StartChargeEntity startChargeEntity) {
        return ChargeApiServiceImpl.startCharge(
                startChargeEntity.getChargeStationCode(),
                startChargeEntity.getEquipmentId(),
                startChargeEntity.getEquipmentType(),
                startChargeEntity.getConnectorld(),
                startChargeEntity.getQrCode(),
                startChargeEntity.getCarNum(),
                startChargeEntity.getPaySn(),
                startChargeEntity.getPayType(),
                "app",
                startChargeEntity.getOutPayUserId());
    }

    /**
     * The order id is forwarded unchanged; nothing here checks that it is non-empty.
     */
    @Override
    public Observable<StopChargeResult> stopCharging(String orderId) {
        return ChargeApiServiceImpl.stopCharging(orderId);
    }

    @Override
    public Observable<ChargeOrderInfoResult> getChargeOrderInfo(String orderId, String payType) {
        return ChargeApiServiceImpl.getChargeOrderInfo(orderId, payType);
    }

    @Override
    public Observable<StartChargeResult> payChargeOrder(String orderId, String paymentId) {
        return ChargeApiServiceImpl.payChargeOrder(orderId, paymentId);
    }

    @Override
    public Observable<ChargeDepositProductResult> getChargeDepositProduct() {
        return ChargeApiServiceImpl.getChargeDepositProduct();
    }

    /**
     * Inserts the literal "app" between paySn and openId, so the service receives five arguments
     * although callers pass four.
     */
    @Override
    public Observable<PayChargeBalanceResult> payChargeBalance(String chargeDepositProductId, String amount, String paySn, String openId) {
        return ChargeApiServiceImpl.payChargeBalance(chargeDepositProductId, amount, paySn, "app", openId);
    }

    /**
     * getRechargeHistoryList and getRefundList share the (page, pageSize, flowNo) order, and
     * flowNo is forwarded exactly as given.
     */
    @Override
    public Observable<ReChargeHistoryListEntity> getRechargeHistoryList(int page, int pageSize, String flowNo) {
        return ChargeApiServiceImpl.getRechargeHistoryList(page, pageSize, flowNo);
    }

    @Override
    public Observable<RefundListEntity> getRefundList(int page, int pageSize, String flowNo) {
        return ChargeApiServiceImpl.getRefundList(page, pageSize, flowNo);
    }

    @Override
    public Observable<ReChargeHistoryListDetailEntity> getRechargeHistoryListDetail(String flowNo) {
        return ChargeApiServiceImpl.getRechargeHistoryListDetail(flowNo);
    }

    @Override
    public Observable<BaseEntity> chargeRefund() {
        return ChargeApiServiceImpl.chargeRefund();
    }

    @Override
    public Observable<CarNumber> carNumber(String plateNo) {
        return ChargeApiServiceImpl.carNumber(plateNo);
    }

    @Override
    public Observable<CarNumberTicket> carNumberTicket(String stationId, String czbOperatorId) {
        return ChargeApiServiceImpl.carNumberTicket(stationId, czbOperatorId);
    }

    /**
     * getCouponData and getRedEnvelope take identical parameters and return the same type; they
     * differ only in which service method they call.
     */
    @Override
    public Observable<CouponDialogEntity> getCouponData(String orderId, String picType, int platformId, boolean val) {
        return ChargeApiServiceImpl.getCouponData(orderId, picType, platformId, val);
    }

    @Override
    public Observable<CouponDialogEntity> getRedEnvelope(String orderId, String picType, int platformId, boolean val) {
        return ChargeApiServiceImpl.getRedEnvelope(orderId, picType, platformId, val);
    }

    @Override
    public Observable<CarbonPointConsumeLimitEntity> getCarbonPointConsumeLimit(String orderId) {
        return ChargeApiServiceImpl.getCarbonPointConsumeLimit(orderId);
    }

    /**
     * The order body is one String, forwarded as is; building it is left to the caller.
     */
    @Override
    public Observable<ChargeOrder> creditChargeOrder(String body) {
        return ChargeApiServiceImpl.creditChargeOrder(body);
    }

    /**
     * eCardList is a single String and is forwarded without parsing, after orderId and price and
     * before paySn.
     */
    @Override
    public Observable<StartChargeResult> chargePay(String orderId, String price, String eCardList, String paySn) {
        return ChargeApiServiceImpl.chargePay(orderId, price, eCardList, paySn);
    }

    /**
     * Delegates to chargeOrderParkReduceQrcode, whose name differs from this method's.
     */
    @Override
    public Observable<ChargeParkReduceEntity> chargeParkReduceQrcode(String orderId) {
        return ChargeApiServiceImpl.chargeOrderParkReduceQrcode(orderId);
    }
    
    @Override
    public Observable<BaseEntity> printChargeOrder(String orderId) {
        return ChargeApiServiceImpl.printChargeOrder(orderId);
    }

    @Override
    public Observable<UnReadMessageCount> getUnReadMessage() {
        return ChargeApiServiceImpl.getUnReadMessage();
    }

    /**
     * Unpacks the station id, category, content and file from the report entity in that order. No
     * field is validated here, so empty values are forwarded unchanged.
     */
    @Override
    public Observable<BaseEntity> postStationErrorReport(ChargeStationErrorReportEntity chargeStationErrorReportEntity) {
        return ChargeApiServiceImpl.stationErrorReport(
                chargeStationErrorReportEntity.getStationId(),
                chargeStationErrorReportEntity.getCategory(),
                chargeStationErrorReportEntity.getContent(),
                chargeStationErrorReportEntity.getFile());
    }

    @Override
    public Observable<ChargeRefundCauseListBean> getRefundCauseInfo() {
        return ChargeApiServiceImpl.getRefundCauseInfo();
    }

    /**
     * Sends the order id and the chosen reason; the result type is PromptMessage rather than
     * BaseEntity.
     */
    @Override
    public Observable<PromptMessage> refundCauseReport(String orderId, String reason) {
        return ChargeApiServiceImpl.refundCauseReport(orderId, reason);
    }

    @Override
    public Observable<BaseEntity> getCouponOfFirstRefund() {
        return ChargeApiServiceImpl.getCouponOfFirstRefund();
    }

    @Override
    public Observable<RefundMessageBean> getRefundMessage() {
        return ChargeApiServiceImpl.getRefundMessage();
    }

    @Override
    public Observable<ChargeQRScanResult> scanQRCode(String qrCodeId) {
        return ChargeApiServiceImpl.scanQRCode(qrCodeId);
    }

    /**
     * Coordinates are Strings in lat, lng order, followed by the QR code id and the plate number.
     */
    @Override
    public Observable<ChargeQRScanResult> scanQRCodeNew(String lat, String lng, String qrCodeId, String plateNo) {
        return ChargeApiServiceImpl.scanQRCodeNew(lat, lng, qrCodeId, plateNo);
    }

    @Override
    public Observable<ChargeFilterListResult> getInputCodeFilterListResult() {
        return ChargeApiServiceImpl.getInputCodeFilterListResult();
    }

    /**
     * Only a page number is sent with the station id; the page size is not chosen at this layer.
     */
    @Override
    public Observable<TerminalEntity> getTerminalList(String stationId, int page) {
        return ChargeApiServiceImpl.getTerminalList(stationId, page);
    }

    /**
     * Delegates to getStationTimePrice, with page first, then stationId, then priceType, exactly
     * as received.
     */
    @Override
    public Observable<StationTimePriceEntity> getStationTimePriceList(int page, String stationId, String priceType) {
        return ChargeApiServiceImpl.getStationTimePrice(page, stationId, priceType);
    }

    /**
     * Forwards the coordinates as Strings, then type and page as ints.
     */
    @Override
    public Observable<PeripheralEntity> getPeripheralData(String lat, String lng, int type, int page) {
        return ChargeApiServiceImpl.getPeripheralData(lat, lng, type ,page);
    }

    @Override
    public Observable<CorrectionClassify> correctionClassify() {
        return ChargeApiServiceImpl.correctionClassify();
    }

    /**
     * Five Strings are forwarded in caller order, so a caller that swaps the station code and
     * operator id gets no compile error.
     */
    @Override
    public Observable<StationDetail> stationDetail(String czbStationCode, String czbOperatorId, String ocpCode, String userLatStr, String userLngStr) {
        return ChargeApiServiceImpl.stationDetail(czbStationCode, czbOperatorId, ocpCode, userLatStr, userLngStr);
    }

    /**
     * isCollect is an int forwarded unchanged; no range check is made here.
     */
    @Override
    public Observable<StationCollectResult> changeStationCollect(String czbStationCode, int isCollect) {
        return ChargeApiServiceImpl.changeStationCollect(czbStationCode, isCollect);
    }

    @Override
    public Observable<StationDetailShare> getStationShareInfo() {
        return ChargeApiServiceImpl.getStationShareInfo();
    }

    @Override
    public Observable<CarNumberCache> carNumberList() {
        return ChargeApiServiceImpl.carNumberList();
    }

    @Override
    public Observable<PlateNoSaveBean> savePlateNo(String plateNo) {
        return ChargeApiServiceImpl.savePlateNo(plateNo);
    }

    /**
     * Six billing parameters are forwarded in caller order. The int chargeType and the String
     * chargeTypeStr are both sent, so callers set each one themselves.
     */
    @Override
    public Observable<BillEntity> getBillData(int chargeType, int changeType, String chargeTypeStr, int page, String flowNo, int pageSize) {
        return ChargeApiServiceImpl.getBillData(chargeType, changeType, chargeTypeStr, page, flowNo, pageSize);
    }

    /**
     * Unpacks twelve values from StationSearch, sending the destination coordinates first and the
     * user coordinates near the end. The charge type becomes a String by concatenating an empty
     * string, so a charge type of 2 is sent as "2".
     */
    @Override
    public Observable<ChargeStationSearchResult> searchResult(StationSearch stationSearch) {
        return ChargeApiServiceImpl.searchResult(
                stationSearch.getDestLatStr(),
                stationSearch.getDestLngStr(),
                stationSearch.getCzbStationName(),
                stationSearch.getPageIndex(),
                stationSearch.getPageSize(),
                stationSearch.getDistance(),
                stationSearch.getChargeType() + "",
                stationSearch.getTagId(),
                stationSearch.getTagIds(),
                stationSearch.getUserLatStr(),
                stationSearch.getUserLngStr(),
                stationSearch.getOperatorCategory());
    }

    /**
     * Reads only the station name and the user coordinates from StationSearch; the paging,
     * distance, charge type and tag getters used by searchResult are not consulted here.
     */
    @Override
    public Observable<ChargeStationListResult> stationListBySearch(StationSearch stationSearch) {
        return ChargeApiServiceImpl.stationListBySearch(
                stationSearch.getCzbStationName(),
                stationSearch.getUserLatStr(),
                stationSearch.getUserLngStr());
    }

    // Search records are not handled by the remote source.
    @Override
    public Observable<CacheResult> saveSearchRecord(SearchRecordEntity searchRecordEntity) {
        // Returns null rather than an Observable, so a caller must check for null before
        // subscribing or it will get a NullPointerException.
        return null;
    }


    /**
     * Also returns null, not an empty Observable or an empty CacheResult.
     */
    @Override
    public Observable<CacheResult<ChargeSearchRecordListEntity>> getSearchRecord() {
        return null;
    }

    /**
     * Returns null as well, so all three search-record methods need the same null check from
     * callers.
     */
    @Override
    public Observable<CacheResult> deleteAllSearchRecord() {
        return null;
    }

    /**
     * Unlike getDailySpecials, coordinates arrive as Strings and the result type is DailySpecial
     * rather than ChargeDayilySpecial.
     */
    @Override
    public Observable<DailySpecial> dailySpecial(String userLat, String userLng, int distance) {
        return ChargeApiServiceImpl.dailySpecial(userLat, userLng, distance);
    }

    @Override
    public Observable<MemberShip> memberShipList() {
        return ChargeApiServiceImpl.memberShipList();
    }

    /**
     * The Observable is returned with the RxSchedulers.io_main() transformer already applied,
     * unlike the pass-through methods above.
     */
    @Override
    public Observable<SmartOnline> smartOnline() {
        return ChargeApiServiceImpl.smartOnline().compose(RxSchedulers.io_main());
    }

    /**
     * The service receives userLngStr first, then userLatStr, then the fixed string "10".
     */
    @Override
    public Observable<ChargeStationListResult> getCollectStationList(String userLatStr, String userLngStr) {
        return ChargeApiServiceImpl.getCollectStationList(userLngStr, userLatStr, "10");
    }

    @Override
    public Observable<HomeOptionsBean> getHomeOptions() {
        return ChargeApiServiceImpl.getHomeOptions().compose(RxSchedulers.io_main());
    }

    /**
     * Five Strings are forwarded in caller order, and the result is composed with
     * RxSchedulers.io_main(), as in smartOnline.
     */
    @Override
    public Observable<ChargeQRScanResult> enterStackCode(String czb_station_code, String equipment_id, String chargeAreaCode, String accessToken, String license) {
        return ChargeApiServiceImpl.enterStackCode(czb_station_code,equipment_id,chargeAreaCode,accessToken,license)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<GetCertificateEntity> getCertificate() {
        return ChargeApiServiceImpl.getCertificate().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<VipRightCoupon> getMemberPrice(String stationId) {
        return ChargeApiServiceImpl.getMemberPrice(stationId).compose(RxSchedulers.io_main());
    }

    /**
     * getChargingOrder, getChargingInfo and getOrderStatus all apply RxSchedulers.io_main(), so
     * each call returns an already composed Observable.
     */
    @Override
    public Observable<UnfinishedOrder> getChargingOrder() {
        return ChargeApiServiceImpl.getChargingOrder().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ChargingInfo> getChargingInfo(String orderId) {
        return ChargeApiServiceImpl.getChargingInfo(orderId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OrderStatusBean> getOrderStatus(String orderId) {
        return ChargeApiServiceImpl.getOrderStatus(orderId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CommentTitle> commentTitleList(String czbStationCode) {
        return ChargeApiServiceImpl.commentTitleList(czbStationCode).compose(RxSchedulers.io_main());
    }

    /**
     * Composed with RxSchedulers.io_main(); type, page and pageSize are ints forwarded unchanged
     * after the station code.
     */
    @Override
    public Observable<UserComment> commentList(String czbStationCode, int type, int page,int pageSize) {
        return ChargeApiServiceImpl.commentList(czbStationCode,type,page,pageSize).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AccountBillTypeBean> getAccountBillType() {
        return ChargeApiServiceImpl.getAccountBillType().compose(RxSchedulers.io_main());
    }

    /**
     * Returned without RxSchedulers.io_main(), unlike the methods just before and after it, so
     * scheduling is up to the caller.
     */
    @Override
    public Observable<ParkReliefBean> getStationParkDesc(String stationId) {
        return ChargeApiServiceImpl.getStationParkDesc(stationId);
    }

    /**
     * Six Strings are forwarded unchanged. latStr/lngStr and userLatStr/userLngStr are separate
     * pairs, and free is a String rather than a boolean.
     */
    @Override
    public Observable<AvailableStation> availableStationList(String latStr, String lngStr, String userLatStr, String userLngStr, String chargeType, String free) {
        return ChargeApiServiceImpl.availableStationList(latStr,lngStr,userLatStr,userLngStr,chargeType,free);
    }

    @Override
    public Observable<CheckKdConnectorBean> checkKdConnector(String stationId, String equipmentID) {
        return ChargeApiServiceImpl.checkKdConnector(stationId,equipmentID).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<GetPendingOrderCountBean> getPendingOrderCount() {
        return ChargeApiServiceImpl.getPendingOrderCount().compose(RxSchedulers.io_main());
    }

    /**
     * Both type and page are Strings here, unlike the int paging of most list methods, and the
     * result is composed with RxSchedulers.io_main().
     */
    @Override
    public Observable<GetArticlePublispListBean> getArticlePublispList(String type, String page) {
        return ChargeApiServiceImpl.getArticlePublispList(type,page).compose(RxSchedulers.io_main());
    }

    /**
     * Returned without scheduling composition; the station code and connector id are forwarded in
     * that order.
     */
    @Override
    public Observable<ChargeReady> chargeReady(String czbStationCode, String connectorId) {
        return ChargeApiServiceImpl.chargeReady(czbStationCode,connectorId);
    }

    /**
     * Only orderId comes from the caller. The first four arguments are always the literals 0,
     * "10088001", "201" and 1.
     */
    @Override
    public Observable<PaymentType> chargePayMode(String orderId) {
        return ChargeApiServiceImpl.chargePayMode(0,"10088001","201",1,orderId);
    }

    @Override
    public Observable<ChargeOrderPrePay> chargeOrderPrePay(String from, String userarea, String province, String city) {
        return ChargeApiServiceImpl.chargeOrderPrePay(from, userarea, province, city);
    }

    /**
     * Takes the same four values as chargeOrderPrePay plus ocpCode, and returns ChargeOrder
     * instead of ChargeOrderPrePay.
     */
    @Override
    public Observable<ChargeOrder> chargeOrder(String from, String userarea, String province, String city, String ocpCode) {
        return ChargeApiServiceImpl.chargeOrder(from, userarea, province, city, ocpCode);
    }

    /**
     * Five Strings are forwarded in caller order, ending with paySn.
     */
    @Override
    public Observable<ChargeOrderPay> chargeOrderPay(String orderId, String erpCode, String payItemId, String sceneType, String paySn) {
        return ChargeApiServiceImpl.chargeOrderPay(orderId,erpCode,payItemId,sceneType,paySn);
    }

    /**
     * Only the reason is sent; no order id is passed at this layer.
     */
    @Override
    public Observable<BaseEntity> chargeOrderRefund( String reason) {
        return ChargeApiServiceImpl.chargeOrderRefund(reason);
    }

    /**
     * The operator id, coupon id and order id are forwarded in that order.
     */
    @Override
    public Observable<BaseEntity> expandCoupon(String czbOperatorId, String couponId, String orderId) {
        return ChargeApiServiceImpl.expandCoupon(czbOperatorId,couponId,orderId);
    }

    @Override
    public Observable<Report> reportList() {
        return ChargeApiServiceImpl.reportList();
    }

    /**
     * Only getFile() is read from ScanUploadLocal, so that value alone reaches uploadPic.
     */
    @Override
    public Observable<ScanUpload> uploadPic(ScanUploadLocal scanUploadLocal) {
        return ChargeApiServiceImpl.uploadPic(scanUploadLocal.getFile());
    }

    /**
     * Seven arguments are forwarded in caller order, with longitude before latitude. The parameter
     * name filetrPower is kept as it stands.
     */
    @Override
    public Observable<ChargeStationSearchResult> scanRecommendStation(int page, int rows, String currentlng, String currentlat, String filetrPower, String filterPrice, String connectorcode) {
        return ChargeApiServiceImpl.scanRecommendStation(page,rows,currentlng,currentlat,filetrPower,filterPrice,connectorcode);
    }

    /**
     * Nine String fields are forwarded in caller order. Because all are Strings, swapping two of
     * them compiles without warning.
     */
    @Override
    public Observable<BaseEntity> saveFeedback(String report_type, String qrcode, String report_portal, String network, String user_phone, String isready, String fault_code, String connector_type, String publish_content) {
        return ChargeApiServiceImpl.saveFeedback(report_type,qrcode,report_portal,network,user_phone,isready,fault_code,connector_type,publish_content);
    }

    /**
     * Page index comes first and page size last, with the station, equipment, QR code and user
     * coordinates in between, all in caller order.
     */
    @Override
    public Observable<RecallScanResult> recallScanQRCode(int pageIndex, String stationId, String equipmentId, String qrcode, String userLat, String userLng, int pageSize) {
        return ChargeApiServiceImpl.recallScanQRCode(pageIndex, stationId, equipmentId,  qrcode,  userLat,  userLng,  pageSize);
    }

    /**
     * Ten arguments are forwarded in caller order. Unlike recallScanQRCode, it leads with the user
     * coordinates and takes no page index. It also adds escape position, escape direction, city
     * and platformId.
     */
    @Override
    public Observable<RecallScanResult> recallScanQRCodeNew(String userLat, String userLng, String stationId, String equipmentId, String qrcode, String escapePosition, String escapeDirection, int pageSize, String city, int platformId) {
        return ChargeApiServiceImpl.recallScanQRCodeNew( userLat,  userLng, stationId,  equipmentId,  qrcode,  escapePosition,  escapeDirection,   pageSize,  city,  platformId);
    }

}
