package com.eldaza.charge.mode.cg.charge.ui.chargelist;

import com.eldaza.charge.mode.cg.charge.ui.bean.BannerBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.ChargeFilterTag;
import com.eldaza.charge.mode.cg.charge.ui.bean.HomeOptionsBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.SearchFilterListBean;
import com.eldaza.charge.mode.cg.charge.ui.confirm.ChargeOrder;
import com.eldaza.charge.mode.cg.charge.ui.dailyspecial.DailySpecial;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.AdertResRemoteResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeActivityArea;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationListResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.SkyfallRedEnvelopeRemoteResult;
import com.eldaza.charge.mode.cg.user.ui.mine.FreeTicket;
import com.eldaza.chezhubang.base.base.BaseView;
import com.eldaza.chezhubang.base.entity.ChargeListFilterNavBean;
import com.eldaza.chezhubang.base.entity.GetCertificateEntity;
import com.eldaza.chezhubang.base.entity.LinksUrl;

import java.util.List;

/**
 * The main charge station list: what MainChargePresenter shows and what its view asks of it.
 * No screen of the app shows this list; only the presenter drives this contract.
 */
public interface MainChargeContract {

    interface View extends BaseView<Presenter> {

        void showLoadingView();

        void showSuccessStatusView();

        void showNetworkErrorView();

        void showServerErrorView();

        void showLocationPermissionErrorView();

        boolean hasLocationPermission();

        void showInitCharing();

        void hideChargingOrderView();

        void showChargingOrderView(UnfinishedOrder.Result order);

        void showChargingInfo(String feedId, String orderId, String soc, String totalPower, String fee);

        void showConfirmSucc(boolean isCharging, String feedId, String orderId, ChargeOrder order);

        void showChargeFeedList(int pageIndex, int pageCount, int pileTypeId,
                                List<ChargeStationListResult.ResultBean.ChargeStationInfoListBean> feeds);

        void showChargeListEmptyView();

        void showChargeListServerErrorView();

        void hideRefreshChargeLoading();

        void hideLoadMoreChargeLoading();

        void dismissFilterView();

        void showExpressTagListSuccess(int type, List<ChargeFilterTag.FilterTagBean> expressTagList,
                                       List<ChargeFilterTag.FilterTagBean> smartFilterList);

        void showBannerView(BannerBean banner);

        void showBannerErrorView();

        void showHomeAdView(AdertResRemoteResult.ResultBean advert);

        void showHomeAdErrorView();

        void showDiamondCardSucc(List<AdertResRemoteResult.ResultBean> cards);

        void showDiamondCardError();

        void displayAdvertResourceDialog(List<AdertResRemoteResult.ResultBean> adverts);

        void displayAdvertRedEnvelopeDialog(SkyfallRedEnvelopeRemoteResult.Result envelope);

        void showAreaView(DailySpecial.Result special, List<ChargeActivityArea.Zone> zones);

        void showAreaErrorView();

        void showFreeCard(FreeTicket.Result ticket, LinksUrl.Item link);

        void showFreeCardDismiss();

        void showUnReadMessage(UnReadMessageCount count);

        void showSmartOnline(Object smartOnline);

        void showHomeOptions(HomeOptionsBean.Result options);

        void showCertificate(GetCertificateEntity certificate);
    }

    interface Presenter {

        void getData();

        boolean isRequestList();

        void refreshCharge();

        void addPageIndex();

        void loadMoreCharge();

        void checkHasChargingOrder();

        void getChargingState(String feedId, String orderId);

        void getConfirmOrder(String feedId, boolean isCharging, String orderId);

        void updateNavFilterSingleChoose(SearchFilterListBean.DataItem item);

        void updateExpressTag(int type, String id, String name, List<String> tagIds);

        void updateExpressDefault(int type, String id, String name);

        void defaultChargeFilterList(int type);

        void updateSmartFilter(String typeId, String typeName, String disId, String disName,
                               List<String> tagIds, String operatorCategory);

        void updateSmartFilter();

        ChargeListFilterNavBean getSmartFilterCache();

        void getSkyfallRedEnvelope();

        void freeTicket(int loadNativePage);

        void getLocationInfoForCard();

        void getUnReadMessage();

        void smartOnline();

        void getHomeOptions();

        void getCertificate();

        void setDestroy();
    }
}
