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

import rx.Observable;

/**
 * The charge module's data calls, shared by the repository and its remote and local sources.
 */
public interface ChargeDataSource {

    Observable<CacheResult> saveSearchRecord(SearchRecordEntity searchRecordEntity);

    Observable<CacheResult<ChargeSearchRecordListEntity>> getSearchRecord();

    Observable<CacheResult> deleteAllSearchRecord();

    Observable<ChargeStationMapResult> getChargeStationMapByCondition(GetChargeStationMapEntity getChargeStationMapEntity);

    Observable<ChargeStationDetailResult> getChargeStationDetail(String stationId, String latitude, String longitude);

    Observable<ChargeStationByQRResult> getChargeStationDetailByQRCode(String qrCode);

    Observable<ChargePriceListResult> getChargePriceListByStationId(String stationId, int type);

    Observable<ChargeConsumerListResult> getChargeConsumerList(int pageNo, int pageSize);

    Observable<ChargeActivityArea> getActivityArea();

    Observable<ChargeDayilySpecial> getDailySpecials(double longitude, double latitude, int unAvailable);

    Observable<ChargeFilterTag> getExpressTagList();

    Observable<ChargeSmartFilter> getSmartFilter();

    Observable<ChargeStationListResult> getChargeStationListByCondition(ChargeListConditionEntity chargeListConditionEntity);

    Observable<ChargeStationListResult> getChargeStationListBySearch(ChargeListConditionEntity chargeListConditionEntity);

    Observable<ChargeFilterListResult> getChargeFilterListResult();

    Observable<ChargeQRScanResult> getChargePileByPileId(String pileId, String stationId, int type);

    Observable<StartChargeResult> startCharge(StartChargeEntity startChargeEntity);

    Observable<StopChargeResult> stopCharging(String orderId);

    Observable<ChargeOrderInfoResult> getChargeOrderInfo(String stationId, String pileId);

    Observable<StartChargeResult> payChargeOrder(String plateNo, String orderId);

    Observable<ChargeDepositProductResult> getChargeDepositProduct();

    Observable<PayChargeBalanceResult> payChargeBalance(String pileId, String prodCode, String type, String isTrial);

    Observable<ReChargeHistoryListEntity> getRechargeHistoryList(int page, int size, String type);

    Observable<RefundListEntity> getRefundList(int page, int size, String type);

    Observable<ReChargeHistoryListDetailEntity> getRechargeHistoryListDetail(String orderId);

    Observable<BaseEntity> chargeRefund();

    Observable<CarNumber> carNumber(String orderId);

    Observable<CarNumberTicket> carNumberTicket(String plateNo, String ticketId);

    Observable<CouponDialogEntity> getCouponData(String plateNo, String couponIds, int page, boolean isDisCount);

    Observable<CouponDialogEntity> getRedEnvelope(String couponId, String password, int page, boolean isDisCount);

    Observable<CarbonPointConsumeLimitEntity> getCarbonPointConsumeLimit(String stationId);

    Observable<ChargeOrder> creditChargeOrder(String prodCode);

    Observable<StartChargeResult> chargePay(String taskNo, String plateNo, String passward, String index);

    Observable<ChargeParkReduceEntity> chargeParkReduceQrcode(String plateNo);

    Observable<BaseEntity> printChargeOrder(String orderId);

    Observable<UnReadMessageCount> getUnReadMessage();

    Observable<BaseEntity> postStationErrorReport(ChargeStationErrorReportEntity chargeStationErrorReportEntity);

    Observable<ChargeRefundCauseListBean> getRefundCauseInfo();

    Observable<PromptMessage> refundCauseReport(String refundCauseId, String orderId);

    Observable<BaseEntity> getCouponOfFirstRefund();

    Observable<RefundMessageBean> getRefundMessage();

    Observable<ChargeQRScanResult> scanQRCode(String qrCode);

    Observable<ChargeQRScanResult> scanQRCodeNew(String qrCode, String latitude, String longitude, String cityCode);

    Observable<ChargeFilterListResult> getInputCodeFilterListResult();

    Observable<TerminalEntity> getTerminalList(String stationId, int page);

    Observable<StationTimePriceEntity> getStationTimePriceList(int page, String stationId, String currentDate);

    Observable<PeripheralEntity> getPeripheralData(String keyword, String keywordType, int radius, int page);

    Observable<CorrectionClassify> correctionClassify();

    Observable<StationDetail> stationDetail(String stationId, String authorization, String longitude, String latitude, String name);

    Observable<StationCollectResult> changeStationCollect(String stationId, int isCollect);

    Observable<StationDetailShare> getStationShareInfo();

    Observable<CarNumberCache> carNumberList();

    Observable<PlateNoSaveBean> savePlateNo(String plateNo);

    Observable<BillEntity> getBillData(int dateTimeMode, int page, String filterTerm, int quarter, String quartDate, int queryDate);

    Observable<ChargeStationListResult> stationListBySearch(StationSearch chargeListConditionEntity);

    Observable<ChargeStationSearchResult> searchResult(StationSearch stationSearch);

    Observable<DailySpecial> dailySpecial(String latitude, String longitude, int lessAvailable);

    Observable<MemberShip> memberShipList();

    Observable<SmartOnline> smartOnline();

    Observable<ChargeStationListResult> getCollectStationList(String latitude, String longitude);

    Observable<HomeOptionsBean> getHomeOptions();

    Observable<ChargeQRScanResult> enterStackCode(String stationId, String pileId, String latitude, String longitude, String cityCode);

    Observable<GetCertificateEntity> getCertificate();

    Observable<VipRightCoupon> getMemberPrice(String originMoney);

    Observable<UnfinishedOrder> getChargingOrder();

    Observable<ChargingInfo> getChargingInfo(String orderNo);

    Observable<OrderStatusBean> getOrderStatus(String taskNo);

    Observable<CommentTitle> commentTitleList(String stationId);

    Observable<UserComment> commentList(String stationId, int offset, int page, int size);

    Observable<AccountBillTypeBean> getAccountBillType();

    Observable<ParkReliefBean> getStationParkDesc(String stationId);

    Observable<AvailableStation> availableStationList(String pageNum, String pageSize, String longitude, String latitude, String queryAll, String queryState);

    Observable<CheckKdConnectorBean> checkKdConnector(String stationId, String pileId);

    Observable<GetPendingOrderCountBean> getPendingOrderCount();

    Observable<GetArticlePublispListBean> getArticlePublispList(String pageNum, String pageSize);

    Observable<ChargeReady> chargeReady(String prodCode, String couponId);

    Observable<PaymentType> chargePayMode(String orderNo);

    Observable<ChargeOrderPrePay> chargeOrderPrePay(String orderNo, String orderId, String password, String isFree);

    Observable<ChargeOrder> chargeOrder(String prodCode, String stackCode, String couponId, String cordType, String couponSrc);

    Observable<BaseEntity> chargeOrderRefund(String body);

    Observable<BaseEntity> expandCoupon(String stationId, String taskNo, String couponNo);

    Observable<Report> reportList();

    Observable<ChargeStationSearchResult> scanRecommendStation(int pageNo, int pageSize, String keyWord, String keyWordType, String latitude, String longitude, String filter);

    Observable<BaseEntity> saveFeedback(String type, String content, String contact, String address, String linkerCode, String photoList, String linker, String phoneList, String remark);

    Observable<RecallScanResult> recallScanQRCode(int page, String cardNo, String pileSn, String distance, String latitude, String longitude, int radius);

    Observable<RecallScanResult> recallScanQRCodeNew(String filter, String stationId, String connectorSn, String qrCode, String latitude, String longitude, String keyword, int page, String keywordType, int radius);

    Observable<ScanUpload> uploadPic(ScanUploadLocal local);

    Observable<ChargeOrderPay> chargeOrderPay(String orderNo, String prodCode, String spCode, String orderId, String pileSn);
}
