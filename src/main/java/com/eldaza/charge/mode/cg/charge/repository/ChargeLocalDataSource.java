/*
 * Keeps the user's charge-station search history in a disk cache, as the local side of the charge
 * data source. The one shared instance comes from a lazily initialised holder class and owns a
 * single cache handle. Saving a search reads the stored list, puts the new record at the front
 * (dropping an equal older copy), and writes the whole list back under the same key. Reading
 * returns the stored list as is, and deleting clears the cache handle. Only these three
 * search-record methods touch the cache.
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
import com.eldaza.chezhubang.base.cache.CacheFactory;
import com.eldaza.chezhubang.base.cache.CacheResult;
import com.eldaza.chezhubang.base.cache.RxCacheHandler;
import com.eldaza.chezhubang.base.entity.AccountBillTypeBean;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.entity.ChargeSmartFilter;
import com.eldaza.chezhubang.base.entity.GetCertificateEntity;
import com.eldaza.chezhubang.base.entity.SmartOnline;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ChargeLocalDataSource implements ChargeDataSource {

    /**
     * Opened once in the constructor and shared by the save, read and delete methods, so all three
     * work on the same stored list.
     */
    private final RxCacheHandler mSearchRecordCache;
    /**
     * Serves twice: as the name passed to CacheFactory.disk when the cache is opened, and as the
     * key under which the record list is read and written inside it.
     */
    private final String SEARCH_RECORD_CACHE_NAME = "ChargeSearchRecordList";

    /**
     * Holder idiom: the nested class is only initialised the first time getInstance reads
     * SINGLETON, so the instance is built lazily, and the JVM's class-initialisation rules let
     * just one thread run that construction.
     */
    private static class SingletonHolder {
        private static final ChargeLocalDataSource SINGLETON = new ChargeLocalDataSource();
    }

    /**
     * Each instance opens its own disk cache handle under the same fixed name, so every instance
     * reads and writes the same stored history.
     */
    public ChargeLocalDataSource() {
        mSearchRecordCache = CacheFactory.disk(SEARCH_RECORD_CACHE_NAME);
    }

    /**
     * Every call returns the same object, and the first call is what triggers its construction
     * through the holder class.
     */
    public static ChargeLocalDataSource getInstance() {
        return SingletonHolder.SINGLETON;
    }

    @Override
    public Observable<CacheResult> saveSearchRecord(SearchRecordEntity entity) {
        // A read-modify-write chain: the cached list is read first, then flatMap turns that result
        // into the write. The Observable handed back is the one from put, so a subscriber receives
        // the CacheResult of the write, not of the read.
        return mSearchRecordCache.getAsJSONObject(SEARCH_RECORD_CACHE_NAME, ChargeSearchRecordListEntity.class)
                .flatMap((Func1<CacheResult<ChargeSearchRecordListEntity>, Observable<CacheResult>>) cacheResult -> {
                    // Holds either a fresh list or the cached one, and the same reference is
                    // modified below and then wrapped for the write.
                    List<SearchRecordEntity> list;
                    // A result of null means no history has been stored yet, so the new record
                    // becomes a one-element list.
                    if (cacheResult.getResult() == null){
                        list = new ArrayList<>();
                        list.add(entity);
                        cacheResult.setResult(new ChargeSearchRecordListEntity(list));
                    } else {
                        // Edits the list taken from the cached entity directly instead of copying
                        // it.
                        list = cacheResult.getResult().getList();
                        // List.remove(Object) uses the entity's equals and takes out only the
                        // first match. Removing first keeps a repeated search from showing up
                        // twice and moves it to the top instead.
                        list.remove(entity);
                        // Inserting at index 0 keeps the newest search first. Example: stored [B,
                        // A, C] and saving A gives [B, C] after the remove and [A, B, C] after the
                        // insert. Saving a new D gives [D, B, A, C]. Nothing here limits the
                        // length, so each distinct search adds one entry.
                        list.add(0, entity);
                    }
                    // Writes a fresh wrapper around the edited list under the same key, replacing
                    // the earlier value in full rather than appending to it.
                    return mSearchRecordCache.put(SEARCH_RECORD_CACHE_NAME, new ChargeSearchRecordListEntity(list));
                });
    }

    @Override
    public Observable<CacheResult<ChargeSearchRecordListEntity>> getSearchRecord() {
        // Passes the cache read through unchanged. The CacheResult may hold a null result when
        // nothing has been saved, the same case saveSearchRecord treats as an empty history.
        return mSearchRecordCache.getAsJSONObject(SEARCH_RECORD_CACHE_NAME, ChargeSearchRecordListEntity.class);
    }

    @Override
    public Observable<CacheResult> deleteAllSearchRecord() {
        // Calls clear on the whole handle rather than removing one key. Within this class the
        // record list is the only key ever written to this handle.
        return mSearchRecordCache.clear();
    }

    @Override
    public Observable<ChargeStationListResult> getChargeStationListByCondition(ChargeListConditionEntity entity) {
        return null;
    }

    @Override
    public Observable<ChargeStationMapResult> getChargeStationMapByCondition(GetChargeStationMapEntity entity) {
        return null;
    }

    @Override
    public Observable<ChargeStationListResult> getChargeStationListBySearch(ChargeListConditionEntity entity) {
        return null;
    }

    @Override
    public Observable<ChargeFilterListResult> getChargeFilterListResult() {
        return null;
    }

    @Override
    public Observable<PayChargeBalanceResult> payChargeBalance(String orderId, String cashId, String payAmount, String payPwd) {
        return null;
    }

    @Override
    public Observable<StartChargeResult> payChargeOrder(String orderSn, String payType) {
        return null;
    }

    @Override
    public Observable<RecallScanResult> recallScanQRCode(int type, String orderSn, String qrCode, String stackCode, String stackName, String gunDesc, int gunType) {
        return null;
    }

    @Override
    public Observable<PlateNoSaveBean> savePlateNo(String plateNo) {
        return null;
    }

    @Override
    public Observable<ChargeStationByQRResult> getChargeStationDetailByQRCode(String qrcode) {
        return null;
    }

    @Override
    public Observable<ChargeQRScanResult> scanQRCode(String key) {
        return null;
    }

    @Override
    public Observable<ChargeQRScanResult> scanQRCodeNew(String key, String lat, String lng, String province) {
        return null;
    }

    @Override
    public Observable<ChargeQRScanResult> enterStackCode(String qrCode, String stackCode, String gunDesc, String gunNo, String type) {
        return null;
    }

    @Override
    public Observable<ChargeQRScanResult> getChargePileByPileId(String qrCode, String stackName, int gunType) {
        return null;
    }

    @Override
    public Observable<ChargeStationDetailResult> getChargeStationDetail(String qrCode, String pileId, String stackCode) {
        return null;
    }

    @Override
    public Observable<ChargeOrderInfoResult> getChargeOrderInfo(String orderId, String type) {
        return null;
    }

    @Override
    public Observable<AccountBillTypeBean> getAccountBillType() {
        return null;
    }

    @Override
    public Observable<ReChargeHistoryListEntity> getRechargeHistoryList(int page, int pageSize, String payType) {
        return null;
    }

    @Override
    public Observable<ReChargeHistoryListDetailEntity> getRechargeHistoryListDetail(String orderId) {
        return null;
    }

    @Override
    public Observable<GetPendingOrderCountBean> getPendingOrderCount() {
        return null;
    }

    @Override
    public Observable<RefundListEntity> getRefundList(int page, int pageSize, String cashType) {
        return null;
    }

    @Override
    public Observable<ChargeConsumerListResult> getChargeConsumerList(int page, int pageSize) {
        return null;
    }

    @Override
    public Observable<BillEntity> getBillData(int year, int month, String selectStationId, int page, String provinceCode, int pageSize) {
        return null;
    }

    @Override
    public Observable<ChargeRefundCauseListBean> getRefundCauseInfo() {
        return null;
    }

    @Override
    public Observable<PromptMessage> refundCauseReport(String cashId, String selectStationId) {
        return null;
    }

    @Override
    public Observable<BaseEntity> getCouponOfFirstRefund() {
        return null;
    }

    @Override
    public Observable<CarNumberCache> carNumberList() {
        return null;
    }

    @Override
    public Observable<CarNumber> carNumber(String number) {
        return null;
    }

    @Override
    public Observable<StopChargeResult> stopCharging(String orderSn) {
        return null;
    }

    @Override
    public Observable<CouponDialogEntity> getCouponData(String orderSn, String phoneNo, int type, boolean pro) {
        return null;
    }

    @Override
    public Observable<CouponDialogEntity> getRedEnvelope(String orderSn, String phoneNo, int type, boolean pro) {
        return null;
    }

    @Override
    public Observable<ChargingInfo> getChargingInfo(String orderSn) {
        return null;
    }

    @Override
    public Observable<RefundMessageBean> getRefundMessage() {
        return null;
    }

    @Override
    public Observable<BaseEntity> chargeRefund() {
        return null;
    }

    @Override
    public Observable<ChargeDayilySpecial> getDailySpecials(double longitude, double latitude, int pageNo) {
        return null;
    }

    @Override
    public Observable<ChargeFilterTag> getExpressTagList() {
        return null;
    }

    @Override
    public Observable<UnReadMessageCount> getUnReadMessage() {
        return null;
    }

    @Override
    public Observable<ChargeParkReduceEntity> chargeParkReduceQrcode(String orderSn) {
        return null;
    }

    @Override
    public Observable<UnfinishedOrder> getChargingOrder() {
        return null;
    }

    @Override
    public Observable<CheckKdConnectorBean> checkKdConnector(String stakeId, String operatorId) {
        return null;
    }

    @Override
    public Observable<OrderStatusBean> getOrderStatus(String orderNo) {
        return null;
    }

    @Override
    public Observable<GetCertificateEntity> getCertificate() {
        return null;
    }

    @Override
    public Observable<GetArticlePublispListBean> getArticlePublispList(String articleIds, String articleType) {
        return null;
    }

    @Override
    public Observable<HomeOptionsBean> getHomeOptions() {
        return null;
    }

    @Override
    public Observable<ChargeActivityArea> getActivityArea() {
        return null;
    }

    @Override
    public Observable<ChargeFilterListResult> getInputCodeFilterListResult() {
        return null;
    }

    @Override
    public Observable<CarNumberTicket> carNumberTicket(String number, String ticketId) {
        return null;
    }

    @Override
    public Observable<CarbonPointConsumeLimitEntity> getCarbonPointConsumeLimit(String orderSn) {
        return null;
    }

    @Override
    public Observable<ChargePriceListResult> getChargePriceListByStationId(String stationId, int type) {
        return null;
    }

    @Override
    public Observable<ChargeDepositProductResult> getChargeDepositProduct() {
        return null;
    }

    @Override
    public Observable<TerminalEntity> getTerminalList(String stationId, int page) {
        return null;
    }

    @Override
    public Observable<ChargeStationSearchResult> searchResult(StationSearch entity) {
        return null;
    }

    @Override
    public Observable<BaseEntity> printChargeOrder(String orderNo) {
        return null;
    }

    @Override
    public Observable<PaymentType> chargePayMode(String orderNo) {
        return null;
    }

    @Override
    public Observable<BaseEntity> expandCoupon(String selectStationId, String orderNo, String type) {
        return null;
    }

    @Override
    public Observable<RecallScanResult> recallScanQRCodeNew(String orderSn, String qrCode, String stackCode, String stackName, String gunDesc, String lat, String lng, int gunType, String key, int page) {
        return null;
    }

    @Override
    public Observable<BaseEntity> saveFeedback(String cashId, String selectStationId, String remark, String faultTags, String province, String cityId, String feedbackPic, String feedbackTid, String feedbackTidName) {
        return null;
    }

    @Override
    public Observable<Report> reportList() {
        return null;
    }

    @Override
    public Observable<BaseEntity> postStationErrorReport(ChargeStationErrorReportEntity baseEntity) {
        return null;
    }

    @Override
    public Observable<ScanUpload> uploadPic(ScanUploadLocal scanUploadLocal) {
        return null;
    }

    @Override
    public Observable<ChargeStationSearchResult> scanRecommendStation(int page, int categoryId, String lat, String lng, String orderSn, String qrCode, String stationChold) {
        return null;
    }

    @Override
    public Observable<DailySpecial> dailySpecial(String cityId, String longitude, int latitude) {
        return null;
    }

    @Override
    public Observable<PeripheralEntity> getPeripheralData(String cityId, String coors, int type, int page) {
        return null;
    }

    @Override
    public Observable<CommentTitle> commentTitleList(String stationId) {
        return null;
    }

    @Override
    public Observable<UserComment> commentList(String stationId, int stationWorkStatus, int page, int pageSize) {
        return null;
    }

    @Override
    public Observable<CorrectionClassify> correctionClassify() {
        return null;
    }

    @Override
    public Observable<StartChargeResult> startCharge(StartChargeEntity entity) {
        return null;
    }

    @Override
    public Observable<BaseEntity> chargeOrderRefund(String orderId) {
        return null;
    }

    @Override
    public Observable<StartChargeResult> chargePay(String orderId, String payChannel, String autoPayFlag, String failUrl) {
        return null;
    }

    @Override
    public Observable<ChargeReady> chargeReady(String reserveOrderNo, String payStatus) {
        return null;
    }

    @Override
    public Observable<VipRightCoupon> getMemberPrice(String choldStationId) {
        return null;
    }

    @Override
    public Observable<StationCollectResult> changeStationCollect(String stationId, int cStatus) {
        return null;
    }

    @Override
    public Observable<ChargeStationListResult> getCollectStationList(String lat, String lng) {
        return null;
    }

    @Override
    public Observable<ChargeStationListResult> stationListBySearch(StationSearch entity) {
        return null;
    }

    @Override
    public Observable<StationDetail> stationDetail(String stationId, String userLon, String userLat, String appCode, String cityCode) {
        return null;
    }

    @Override
    public Observable<ChargeOrderPay> chargeOrderPay(String stackCode, String payType, String auto,String isTimeCharge, String payAmount) {
        return null;
    }

    @Override
    public Observable<ChargeOrderPrePay> chargeOrderPrePay(String stationId, String stackName, String gunDesc, String preTransAmt) {
        return null;
    }

    @Override
    public Observable<ChargeOrder> chargeOrder(String stackName, String stackCode, String gunDesc, String province, String payType) {
        return null;
    }

    @Override
    public Observable<ChargeOrder> creditChargeOrder(String stackName) {
        return null;
    }

    @Override
    public Observable<SmartOnline> smartOnline() {
        return null;
    }

    @Override
    public Observable<StationTimePriceEntity> getStationTimePriceList(int type, String stationId, String stackCode) {
        return null;
    }

    @Override
    public Observable<ParkReliefBean> getStationParkDesc(String qrCode) {
        return null;
    }

    @Override
    public Observable<StationDetailShare> getStationShareInfo() {
        return null;
    }

    @Override
    public Observable<MemberShip> memberShipList() {
        return null;
    }

    @Override
    public Observable<ChargeSmartFilter> getSmartFilter() {
        return null;
    }

    @Override
    public Observable<AvailableStation> availableStationList(String region, String isExpress, String keyword, String province, String distance, String outputPower) {
        return null;
    }

}
