/*
 * Exposes a single ChargeDataSource that routes each call to one of two injected data sources. The
 * three search-record operations go to the local source and return its CacheResult streams; every
 * other operation forwards its arguments unchanged to the remote source. The constructor only
 * stores the two sources. One shared instance lives in a static field and is handed out by
 * getInstance, which takes its sources only on the first call. Some remote methods apply the
 * RxSchedulers.io_main() transformer through compose before returning. The rest return the remote
 * Observable exactly as the remote source built it.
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

import rx.Observable;

/**
 * Implements ChargeDataSource itself, so it can stand wherever a data source is expected while
 * choosing, per method, which held source answers.
 */
public class ChargeRepository implements ChargeDataSource {

    /**
     * Shared instance, null until the first getInstance call and never reset or replaced by this
     * class afterward; volatile makes the write from one thread visible to reads on other threads.
     */
    private volatile static ChargeRepository INSTANCE = null;

    /**
     * Target of every method except the three search-record ones; assigned once in the constructor
     * and final from then on.
     */
    private final ChargeDataSource mRemoteDataSource;
    /**
     * Used only by saveSearchRecord, getSearchRecord and deleteAllSearchRecord; no other method
     * touches it.
     */
    private final ChargeDataSource mLocalDataSource;

    /**
     * Private, so instances come only from getInstance. The sources are stored without checks, so
     * a null source fails with a NullPointerException only when a method that uses it is called.
     */
    private ChargeRepository(ChargeDataSource mRemoteDataSource,
                             ChargeDataSource mLocalDataSource) {
        this.mRemoteDataSource = mRemoteDataSource;
        this.mLocalDataSource = mLocalDataSource;
    }

    /**
     * Only the first call's sources are kept. For example, getInstance(remoteA, localA) followed
     * by getInstance(remoteB, localB) returns the same object both times, and that object still
     * forwards to remoteA and localA.
     */
    public static ChargeRepository getInstance(ChargeDataSource mRemoteDataSource,
                                               ChargeDataSource mLocalDataSource) {

        // Creation happens only while no instance exists; on every later call the arguments are
        // ignored.
        if (INSTANCE == null) {
            INSTANCE = new ChargeRepository(mRemoteDataSource, mLocalDataSource);
        }
        return INSTANCE;
    }


    /**
     * Search records go to the local source. This method and the next two return CacheResult
     * streams rather than the network beans the remote methods return.
     */
    @Override
    public Observable<CacheResult> saveSearchRecord(final SearchRecordEntity searchRecordEntity) {
        return mLocalDataSource.saveSearchRecord(searchRecordEntity);
    }

    @Override
    public Observable<CacheResult<ChargeSearchRecordListEntity>> getSearchRecord() {
        // Returns whatever the local source holds, wrapped in CacheResult; what comes back when
        // nothing was saved is decided entirely by the local source.
        return mLocalDataSource.getSearchRecord();
    }

    @Override
    public Observable<CacheResult> deleteAllSearchRecord() {
        // Clears every record through the local source; this class offers no way to delete a
        // single record.
        return mLocalDataSource.deleteAllSearchRecord();
    }

    /**
     * From here to the end, each method forwards to the remote source with the same arguments in
     * the same order. This class adds no checks, defaults, caching or error handling of its own.
     */
    @Override
    public Observable<ChargeStationMapResult> getChargeStationMapByCondition(GetChargeStationMapEntity getChargeStationMapEntity) {
        return mRemoteDataSource.getChargeStationMapByCondition(getChargeStationMapEntity);
    }

    @Override
    public Observable<ChargeStationDetailResult> getChargeStationDetail(String stationId, String latitude, String longitude) {
        // Coordinates go as latitude then longitude, both strings. Other methods here use other
        // orders and types, so each call must follow its own signature.
        return mRemoteDataSource.getChargeStationDetail(stationId, latitude, longitude);
    }

    @Override
    public Observable<ChargeStationByQRResult> getChargeStationDetailByQRCode(String qrCode) {
        return mRemoteDataSource.getChargeStationDetailByQRCode(qrCode);
    }

    @Override
    public Observable<ChargePriceListResult> getChargePriceListByStationId(String stationId, int type) {
        // type is an int passed through unchanged; its meaning is settled by the remote source.
        return mRemoteDataSource.getChargePriceListByStationId(stationId, type);
    }

    @Override
    public Observable<ChargeConsumerListResult> getChargeConsumerList(int pageNo, int pageSize) {
        // Paging is pageNo then pageSize as ints. getArticlePublispList and availableStationList
        // take paging values as strings instead.
        return mRemoteDataSource.getChargeConsumerList(pageNo, pageSize);
    }

    @Override
    public Observable<ChargeActivityArea> getActivityArea() {
        return mRemoteDataSource.getActivityArea();
    }

    @Override
    public Observable<ChargeDayilySpecial> getDailySpecials(double longitude, double latitude, int unAvailable) {
        // Takes longitude before latitude, as doubles: the reverse order of dailySpecial, which
        // also uses strings.
        return mRemoteDataSource.getDailySpecials(longitude, latitude, unAvailable);
    }

    @Override
    public Observable<ChargeFilterTag> getExpressTagList() {
        return mRemoteDataSource.getExpressTagList();
    }

    @Override
    public Observable<ChargeSmartFilter> getSmartFilter() {
        return mRemoteDataSource.getSmartFilter();
    }

    @Override
    public Observable<ChargeStationListResult> getChargeStationListByCondition(ChargeListConditionEntity chargeListConditionEntity) {
        // This method and getChargeStationListBySearch take the same ChargeListConditionEntity and
        // return the same result type; only the remote method that answers differs.
        return mRemoteDataSource.getChargeStationListByCondition(chargeListConditionEntity);
    }

    @Override
    public Observable<ChargeStationListResult> getChargeStationListBySearch(ChargeListConditionEntity chargeListConditionEntity) {
        return mRemoteDataSource.getChargeStationListBySearch(chargeListConditionEntity);
    }

    @Override
    public Observable<ChargeFilterListResult> getChargeFilterListResult() {
        return mRemoteDataSource.getChargeFilterListResult();
    }

    @Override
    public Observable<ChargeQRScanResult> getChargePileByPileId(String pileId, String stationId, int type) {
        // pileId comes before stationId here, while getChargeOrderInfo and checkKdConnector take
        // stationId first. Both are strings, so a swap still compiles.
        return mRemoteDataSource.getChargePileByPileId(pileId, stationId, type);
    }

    @Override
    public Observable<StartChargeResult> startCharge(StartChargeEntity startChargeEntity) {
        // Starting takes a whole StartChargeEntity, while stopCharging below needs only an order
        // id string.
        return mRemoteDataSource.startCharge(startChargeEntity);
    }

    @Override
    public Observable<StopChargeResult> stopCharging(String orderId) {
        return mRemoteDataSource.stopCharging(orderId);
    }

    @Override
    public Observable<ChargeOrderInfoResult> getChargeOrderInfo(String stationId, String pileId) {
        return mRemoteDataSource.getChargeOrderInfo(stationId, pileId);
    }

    @Override
    public Observable<StartChargeResult> payChargeOrder(String plateNo, String orderId) {
        // plateNo precedes orderId; both are strings, so the compiler will not catch them swapped.
        return mRemoteDataSource.payChargeOrder(plateNo, orderId);
    }

    @Override
    public Observable<ChargeDepositProductResult> getChargeDepositProduct() {
        return mRemoteDataSource.getChargeDepositProduct();
    }

    @Override
    public Observable<PayChargeBalanceResult> payChargeBalance(String pileId, String prodCode,
                                                               String type, String isTrial) {
        // All four values are strings, including isTrial, passed in the order pileId, prodCode,
        // type, isTrial.
        return mRemoteDataSource.payChargeBalance(pileId, prodCode, type, isTrial);
    }

    @Override
    public Observable<ReChargeHistoryListEntity> getRechargeHistoryList(int page, int size, String type) {
        // page and size come before type; getRefundList below uses the same order and types.
        return mRemoteDataSource.getRechargeHistoryList(page, size, type);
    }

    @Override
    public Observable<RefundListEntity> getRefundList(int page, int size, String type) {
        return mRemoteDataSource.getRefundList(page, size, type);
    }

    @Override
    public Observable<ReChargeHistoryListDetailEntity> getRechargeHistoryListDetail(String orderId) {
        return mRemoteDataSource.getRechargeHistoryListDetail(orderId);
    }

    @Override
    public Observable<BaseEntity> chargeRefund() {
        return mRemoteDataSource.chargeRefund();
    }

    @Override
    public Observable<CarNumber> carNumber(String orderId) {
        return mRemoteDataSource.carNumber(orderId);
    }

    @Override
    public Observable<CarNumberTicket> carNumberTicket(String plateNo, String ticketId) {
        return mRemoteDataSource.carNumberTicket(plateNo, ticketId);
    }

    @Override
    public Observable<CouponDialogEntity> getCouponData(String plateNo, String couponIds, int page, boolean isDisCount) {
        // getCouponData and getRedEnvelope share the CouponDialogEntity result and the trailing
        // page and isDisCount arguments; only the two leading strings differ.
        return mRemoteDataSource.getCouponData(plateNo, couponIds, page, isDisCount);
    }

    @Override
    public Observable<CouponDialogEntity> getRedEnvelope(String couponId, String password, int page, boolean isDisCount) {
        return mRemoteDataSource.getRedEnvelope(couponId, password, page, isDisCount);
    }

    @Override
    public Observable<CarbonPointConsumeLimitEntity> getCarbonPointConsumeLimit(String stationId) {
        return mRemoteDataSource.getCarbonPointConsumeLimit(stationId);
    }

    @Override
    public Observable<ChargeOrder> creditChargeOrder(String prodCode) {
        // Takes prodCode alone but returns the same ChargeOrder type as the five-argument
        // chargeOrder further down.
        return mRemoteDataSource.creditChargeOrder(prodCode);
    }

    @Override
    public Observable<StartChargeResult> chargePay(String taskNo, String plateNo, String passward, String index) {
        // Four strings in the order taskNo, plateNo, passward, index; any swap between them still
        // compiles.
        return mRemoteDataSource.chargePay(taskNo, plateNo, passward, index);
    }

    @Override
    public Observable<ChargeParkReduceEntity> chargeParkReduceQrcode(String plateNo) {
        return mRemoteDataSource.chargeParkReduceQrcode(plateNo);
    }

    @Override
    public Observable<BaseEntity> printChargeOrder(String orderId) {
        return mRemoteDataSource.printChargeOrder(orderId);
    }

    @Override
    public Observable<UnReadMessageCount> getUnReadMessage() {
        return mRemoteDataSource.getUnReadMessage();
    }

    @Override
    public Observable<BaseEntity> postStationErrorReport(ChargeStationErrorReportEntity chargeStationErrorReportEntity) {
        return mRemoteDataSource.postStationErrorReport(chargeStationErrorReportEntity);
    }

    @Override
    public Observable<ChargeRefundCauseListBean> getRefundCauseInfo() {
        return mRemoteDataSource.getRefundCauseInfo();
    }

    @Override
    public Observable<PromptMessage> refundCauseReport(String refundCauseId, String orderId) {
        // refundCauseId precedes orderId, both strings.
        return mRemoteDataSource.refundCauseReport(refundCauseId, orderId);
    }

    @Override
    public Observable<BaseEntity> getCouponOfFirstRefund() {
        return mRemoteDataSource.getCouponOfFirstRefund();
    }

    @Override
    public Observable<RefundMessageBean> getRefundMessage() {
        return mRemoteDataSource.getRefundMessage();
    }

    @Override
    public Observable<ChargeQRScanResult> scanQRCode(String qrCode) {
        return mRemoteDataSource.scanQRCode(qrCode);
    }

    @Override
    public Observable<ChargeQRScanResult> scanQRCodeNew(String qrCode, String latitude, String longitude, String cityCode) {
        // Adds latitude, longitude and cityCode to the qrCode that scanQRCode takes; both yield
        // ChargeQRScanResult.
        return mRemoteDataSource.scanQRCodeNew(qrCode, latitude, longitude, cityCode);
    }

    @Override
    public Observable<ChargeFilterListResult> getInputCodeFilterListResult() {
        return mRemoteDataSource.getInputCodeFilterListResult();
    }

    @Override
    public Observable<TerminalEntity> getTerminalList(String stationId, int page) {
        return mRemoteDataSource.getTerminalList(stationId, page);
    }

    @Override
    public Observable<StationTimePriceEntity> getStationTimePriceList(int page, String stationId, String currentDate) {
        // page comes first here, unlike getTerminalList, which puts page after stationId.
        // currentDate is a string passed as given.
        return mRemoteDataSource.getStationTimePriceList(page, stationId, currentDate);
    }

    @Override
    public Observable<PeripheralEntity> getPeripheralData(String keyword, String keywordType, int radius, int page) {
        // radius is an int placed between keywordType and page.
        return mRemoteDataSource.getPeripheralData(keyword, keywordType, radius, page);
    }

    @Override
    public Observable<CorrectionClassify> correctionClassify() {
        return mRemoteDataSource.correctionClassify();
    }

    @Override
    public Observable<StationDetail> stationDetail(String stationId, String authorization, String longitude, String latitude, String name) {
        // Five strings in the order stationId, authorization, longitude, latitude, name. Longitude
        // precedes latitude here, unlike getChargeStationDetail.
        return mRemoteDataSource.stationDetail(stationId, authorization, longitude, latitude, name);
    }

    @Override
    public Observable<StationCollectResult> changeStationCollect(String stationId, int isCollect) {
        // isCollect is an int passed unchanged; the values it may take are defined by the remote
        // source.
        return mRemoteDataSource.changeStationCollect(stationId, isCollect);
    }

    @Override
    public Observable<StationDetailShare> getStationShareInfo() {
        return mRemoteDataSource.getStationShareInfo();
    }

    @Override
    public Observable<CarNumberCache> carNumberList() {
        return mRemoteDataSource.carNumberList();
    }

    @Override
    public Observable<PlateNoSaveBean> savePlateNo(String plateNo) {
        return mRemoteDataSource.savePlateNo(plateNo);
    }

    @Override
    public Observable<BillEntity> getBillData(int dateTimeMode, int page, String filterTerm, int quarter, String quartDate, int queryDate) {
        // Parameters are dateTimeMode, page, filterTerm, quarter, quartDate and queryDate, mixing
        // ints and strings. Swapping two of the int values, for example page and quarter, still
        // compiles and sends the wrong values.
        return mRemoteDataSource.getBillData(dateTimeMode, page, filterTerm, quarter, quartDate, queryDate);
    }

    @Override
    public Observable<ChargeStationListResult> stationListBySearch(StationSearch chargeListConditionEntity) {
        // The parameter is a StationSearch despite its name, the same type that searchResult below
        // takes.
        return mRemoteDataSource.stationListBySearch(chargeListConditionEntity);
    }

    @Override
    public Observable<ChargeStationSearchResult> searchResult(StationSearch stationSearch) {
        return mRemoteDataSource.searchResult(stationSearch);
    }

    @Override
    public Observable<DailySpecial> dailySpecial(String latitude, String longitude, int lessAvailable) {
        // Latitude before longitude as strings, the reverse of getDailySpecials; lessAvailable is
        // an int.
        return mRemoteDataSource.dailySpecial(latitude, longitude, lessAvailable);
    }

    @Override
    public Observable<MemberShip> memberShipList() {
        return mRemoteDataSource.memberShipList();
    }

    @Override
    public Observable<SmartOnline> smartOnline() {
        // The first method here that composes RxSchedulers.io_main() onto the remote stream, so
        // the caller receives the transformed Observable rather than the remote source's own.
        return mRemoteDataSource.smartOnline().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ChargeStationListResult> getCollectStationList(String latitude, String longitude) {
        // Returned without compose, unlike smartOnline just above.
        return mRemoteDataSource.getCollectStationList(latitude, longitude);
    }

    @Override
    public Observable<HomeOptionsBean> getHomeOptions() {
        return mRemoteDataSource.getHomeOptions();
    }

    @Override
    public Observable<ChargeQRScanResult> enterStackCode(String stationId, String pileId, String latitude, String longitude, String cityCode) {
        // pileId follows stationId, then the coordinate strings and cityCode; io_main is composed
        // onto the result.
        return mRemoteDataSource.enterStackCode(stationId,pileId,latitude,longitude,cityCode).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<GetCertificateEntity> getCertificate() {
        // Takes no arguments; the remote stream is passed through io_main.
        return mRemoteDataSource.getCertificate().compose(RxSchedulers.io_main());


    }

    @Override
    public Observable<VipRightCoupon> getMemberPrice(String originMoney) {
        // originMoney is a string amount passed through unparsed; this class does no arithmetic on
        // it.
        return mRemoteDataSource.getMemberPrice(originMoney).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<UnfinishedOrder> getChargingOrder() {
        // This method and getChargingInfo both go through io_main; getOrderStatus below does not.
        return mRemoteDataSource.getChargingOrder().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ChargingInfo> getChargingInfo(String orderNo) {
        return mRemoteDataSource.getChargingInfo(orderNo).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OrderStatusBean> getOrderStatus(String taskNo) {
        // Returned without compose, so whatever io_main adds is absent from this stream.
        return mRemoteDataSource.getOrderStatus(taskNo);
    }

    @Override
    public Observable<CommentTitle> commentTitleList(String stationId) {
      // Comment titles and comment pages both apply io_main. commentList takes offset, page and
      // size as ints after stationId.
      return mRemoteDataSource.commentTitleList(stationId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<UserComment> commentList(String stationId, int offset, int page, int size) {
        return mRemoteDataSource.commentList(stationId,offset,page,size).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AccountBillTypeBean> getAccountBillType() {
        // Takes no arguments; io_main is composed on.
        return mRemoteDataSource.getAccountBillType().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ParkReliefBean> getStationParkDesc(String stationId) {
        // Returned without compose, like getOrderStatus.
        return mRemoteDataSource.getStationParkDesc(stationId);
    }

    @Override
    public Observable<AvailableStation> availableStationList(String pageNum, String pageSize, String longitude, String latitude, String queryAll, String queryState) {
        // All six arguments are strings, including the paging values and queryAll and queryState;
        // io_main is composed on.
        return mRemoteDataSource.availableStationList(pageNum,pageSize,longitude,latitude,queryAll,queryState).compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<CheckKdConnectorBean> checkKdConnector(String stationId, String pileId) {
        // stationId before pileId, unlike getChargePileByPileId.
        return mRemoteDataSource.checkKdConnector(stationId,pileId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<GetPendingOrderCountBean> getPendingOrderCount() {
        return mRemoteDataSource.getPendingOrderCount().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<GetArticlePublispListBean> getArticlePublispList(String pageNum, String pageSize) {
        // Paging is passed as strings, and the stream is returned without compose.
        return mRemoteDataSource.getArticlePublispList(pageNum,pageSize);
    }

    @Override
    public Observable<ChargeReady> chargeReady(String prodCode, String couponId) {
        // chargeReady, chargePayMode and chargeOrderPrePay all compose io_main onto their remote
        // streams.
        return mRemoteDataSource.chargeReady(prodCode,couponId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<PaymentType> chargePayMode(String orderNo) {
        return mRemoteDataSource.chargePayMode(orderNo).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ChargeOrderPrePay> chargeOrderPrePay(String orderNo, String orderId, String password, String isFree) {
        // Four strings in the order orderNo, orderId, password, isFree; orderNo and orderId are
        // distinct arguments and must not be swapped.
        return mRemoteDataSource.chargeOrderPrePay(orderNo,orderId,password,isFree).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ChargeOrder> chargeOrder(String prodCode, String stackCode, String couponId, String cordType, String couponSrc) {
        // Five strings in the order prodCode, stackCode, couponId, cordType, couponSrc, so a
        // misordered call still compiles.
        return mRemoteDataSource.chargeOrder(prodCode,stackCode,couponId,cordType,couponSrc).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> chargeOrderRefund(String body) {
        // body is a single string handed through untouched; composing it is left to the caller.
        return mRemoteDataSource.chargeOrderRefund(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> expandCoupon(String stationId, String taskNo, String couponNo) {
        // Three strings in the order stationId, taskNo, couponNo; io_main is composed on.
        return mRemoteDataSource.expandCoupon(stationId,taskNo,couponNo).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<Report> reportList() {
        // Takes no arguments; the report list stream goes through io_main.
        return mRemoteDataSource.reportList().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ChargeStationSearchResult> scanRecommendStation(int pageNo, int pageSize, String keyWord, String keyWordType, String latitude, String longitude, String filter) {
        // pageNo and pageSize lead as ints, followed by five strings with filter last.
        return mRemoteDataSource.scanRecommendStation(pageNo,pageSize,keyWord,keyWordType,latitude,longitude,filter).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseEntity> saveFeedback(String type, String content, String contact, String address, String linkerCode, String photoList, String linker, String phoneList, String remark) {
        // Nine strings of one type, so the compiler cannot catch a swapped pair. The order must
        // stay type, content, contact, address, linkerCode, photoList, linker, phoneList, remark.
        return mRemoteDataSource.saveFeedback(type,content,contact,address,linkerCode,photoList,linker,phoneList,remark).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RecallScanResult> recallScanQRCode(int page, String cardNo, String pileSn, String distance, String latitude, String longitude, int radius) {
        // No compose here or in recallScanQRCodeNew; in both, radius is the last argument and an
        // int.
        return mRemoteDataSource.recallScanQRCode(page,cardNo,pileSn,distance,latitude,longitude,radius);
    }

    @Override
    public Observable<RecallScanResult> recallScanQRCodeNew(String filter, String stationId, String connectorSn, String qrCode, String latitude, String longitude, String keyword, int page, String keywordType, int radius) {
        // Ten arguments: page and radius are ints in the eighth and tenth positions, and the rest
        // are strings.
        return mRemoteDataSource.recallScanQRCodeNew(filter,stationId,connectorSn,qrCode,latitude,longitude,keyword,page,keywordType,radius);
    }

    @Override
    public Observable<ScanUpload> uploadPic(ScanUploadLocal local) {
        // The ScanUploadLocal object is passed through as is, and io_main is composed onto the
        // upload result.
        return mRemoteDataSource.uploadPic(local).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ChargeOrderPay> chargeOrderPay(String orderNo, String prodCode, String spCode, String orderId, String pileSn) {
        // Five strings in the order orderNo, prodCode, spCode, orderId, pileSn, with io_main
        // composed on as in the other order methods.
        return mRemoteDataSource.chargeOrderPay(orderNo,prodCode,spCode,orderId,pileSn).compose(RxSchedulers.io_main());
    }
}
