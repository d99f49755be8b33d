package com.eldaza.charge.mode.cg.charge.ui.chargelist;

import android.os.Looper;

import com.eldaza.charge.mode.cg.charge.common.tourist.TouristManager;
import com.eldaza.charge.mode.cg.charge.repository.RepositoryProvider;
import com.eldaza.charge.mode.cg.charge.router.ComponentService;
import com.eldaza.charge.mode.cg.charge.ui.bean.BannerBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.ChargeFilterTag;
import com.eldaza.charge.mode.cg.charge.ui.bean.HomeOptionsBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.SearchFilterListBean;
import com.eldaza.charge.mode.cg.charge.ui.confirm.ChargeOrder;
import com.eldaza.charge.mode.cg.charge.ui.dailyspecial.DailySpecial;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.AdertResRemoteResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeActivityArea;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationListResult.ResultBean.ChargeStationInfoListBean;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.SkyfallRedEnvelopeRemoteResult;
import com.eldaza.charge.mode.cg.user.ui.mine.FreeTicket;
import com.eldaza.charge.service_user.UserService;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.entity.GetCertificateEntity;
import com.eldaza.chezhubang.base.entity.LinksUrl;
import com.zenrilix.android.service.map.LocationMessage;
import com.zenrilix.android.service.map.bean.Location;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.OlderBackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The charge list's presenter (no screen shows it) driven through a test view, as a tourist, against the older-backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MainChargePresenterTest {

    private static OlderBackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = new OlderBackendServer();
        System.setProperty("older.backend", server.start());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private final TestView view = new TestView();
    private MainChargePresenter presenter;

    /** The user stands at the first station of the data file; the second lies about 12 km east. */
    @Before
    public void startList() throws Exception {
        com.blankj.utilcode.util.Utils.init(MyApplication.application);
        Location here = new Location();
        here.setLatitude(22.540503);
        here.setLongitude(113.934528);
        LocationMessage.setLocation(here);
        MyApplication app = MyApplication.application;
        presenter = new MainChargePresenter(app, view, RepositoryProvider.providerChargeRepository(),
                ComponentService.providerPromotionsCaller(app), ComponentService.providerUserCaller(app), ComponentService.providerOrderCaller(app));
        presenter.getData();
        await(() -> view.feeds != null);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static SearchFilterListBean.DataItem range(String km) {
        SearchFilterListBean.DataItem item = new SearchFilterListBean.DataItem();
        item.setType(MainChargePresenter.FILTER_TYPE_RANGE);
        item.setId(km);
        item.setName(km + "km内");
        return item;
    }

    private static List<String> names(List<ChargeStationInfoListBean> feeds) {
        List<String> names = new ArrayList<>();
        for (ChargeStationInfoListBean feed : feeds) names.add(feed.getStationCode());
        return names;
    }

    @Test
    public void listShowsTheStationsInRangeAndAWiderRangeIsKept() throws Exception {
        // No tag list is served, so the default filter (10 km, fast charge) loads the first page.
        assertEquals(List.of("S2001"), names(view.feeds));
        assertEquals(1, view.pileTypeId);
        assertTrue(presenter.isRequestList());

        view.feeds = null;
        presenter.updateNavFilterSingleChoose(range("20"));
        await(() -> view.feeds != null);
        assertEquals(List.of("S2001", "S2002"), names(view.feeds));
        assertEquals("20", presenter.getSmartFilterCache().getRangeType().getId());
        assertEquals("20", TouristManager.getTouristBean().getChargeRangeId());
    }

    @Test
    public void aRangeTheServerRefusesIsNotKept() throws Exception {
        presenter.updateNavFilterSingleChoose(range("0"));
        await(() -> view.listServerError);
        assertEquals("10", presenter.getSmartFilterCache().getRangeType().getId());
        assertEquals("10", TouristManager.getTouristBean().getChargeRangeId());
    }

    @Test
    public void aDestroyedListNoLongerReloadsOnAChargeTypeChange() throws Exception {
        presenter.setDestroy();
        view.feeds = null;
        UserService.sendBusinessChargeChangeEvent();
        for (int i = 0; i < 50; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(view.feeds);
    }

    /** Records what the presenter shows; the location permission is granted. */
    private static class TestView implements MainChargeContract.View {
        volatile List<ChargeStationInfoListBean> feeds;
        volatile int pileTypeId;
        volatile boolean listServerError;

        @Override public void showChargeFeedList(int pageIndex, int pageCount, int pileTypeId, List<ChargeStationInfoListBean> feeds) {
            this.pileTypeId = pileTypeId;
            this.feeds = feeds;
        }
        @Override public void showChargeListServerErrorView() { listServerError = true; }
        @Override public boolean hasLocationPermission() { return true; }
        @Override public boolean isActive() { return true; }
        @Override public void setPresenter(MainChargeContract.Presenter presenter) { }
        @Override public void showErrorMsg(String message) { }
        @Override public void showLoading(String message) { }
        @Override public void showLoading(String message, boolean cancelable) { }
        @Override public void showToast(String message) { }
        @Override public void hideLoading() { }
        @Override public void showLoadingView() { }
        @Override public void showSuccessStatusView() { }
        @Override public void showNetworkErrorView() { }
        @Override public void showServerErrorView() { }
        @Override public void showLocationPermissionErrorView() { }
        @Override public void showInitCharing() { }
        @Override public void hideChargingOrderView() { }
        @Override public void showChargingOrderView(UnfinishedOrder.Result order) { }
        @Override public void showChargingInfo(String feedId, String orderId, String soc, String totalPower, String fee) { }
        @Override public void showConfirmSucc(boolean isCharging, String feedId, String orderId, ChargeOrder order) { }
        @Override public void showChargeListEmptyView() { }
        @Override public void hideRefreshChargeLoading() { }
        @Override public void hideLoadMoreChargeLoading() { }
        @Override public void dismissFilterView() { }
        @Override public void showExpressTagListSuccess(int type, List<ChargeFilterTag.FilterTagBean> up, List<ChargeFilterTag.FilterTagBean> down) { }
        @Override public void showBannerView(BannerBean banner) { }
        @Override public void showBannerErrorView() { }
        @Override public void showHomeAdView(AdertResRemoteResult.ResultBean advert) { }
        @Override public void showHomeAdErrorView() { }
        @Override public void showDiamondCardSucc(List<AdertResRemoteResult.ResultBean> cards) { }
        @Override public void showDiamondCardError() { }
        @Override public void displayAdvertResourceDialog(List<AdertResRemoteResult.ResultBean> adverts) { }
        @Override public void displayAdvertRedEnvelopeDialog(SkyfallRedEnvelopeRemoteResult.Result envelope) { }
        @Override public void showAreaView(DailySpecial.Result special, List<ChargeActivityArea.Zone> zones) { }
        @Override public void showAreaErrorView() { }
        @Override public void showFreeCard(FreeTicket.Result ticket, LinksUrl.Item link) { }
        @Override public void showFreeCardDismiss() { }
        @Override public void showUnReadMessage(UnReadMessageCount count) { }
        @Override public void showSmartOnline(Object smartOnline) { }
        @Override public void showHomeOptions(HomeOptionsBean.Result options) { }
        @Override public void showCertificate(GetCertificateEntity certificate) { }
    }
}
