/*
 * Drives the home charge station list screen. Each load runs in a fixed order. getData shows a
 * loading state and checks for an unfinished order. handleFilterListResult then reads filter
 * preferences, from UserService for a logged-in user or from TouristManager for a tourist, and
 * rebuilds mNavBean. createChargeTypeNameByIdAndStartLocation checks location permission, and
 * startLocation finds a position and fires the express tag, banner, activity area and home option
 * requests. mNavBean holds the filter state and mPagerHelper holds the paging state. Every filter
 * and refresh method below mutates both before calling getChargeListByPager, which builds the
 * request from them and clears the loaders.
 */
package com.eldaza.charge.mode.cg.charge.ui.chargelist;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.billy.cc.core.component.CCResult;
import com.eldaza.charge.mode.cg.charge.common.event.CgChargingOrderEvent;
import com.eldaza.charge.mode.cg.charge.common.event.CgFilterChangeEvent;
import com.eldaza.charge.mode.cg.charge.common.event.CgSearchFilterChangeEvent;
import com.eldaza.charge.mode.cg.charge.common.event.CgUpdateMainChargeAdvertEvent;
import com.eldaza.charge.mode.cg.charge.common.tourist.TouristManager;
import com.eldaza.charge.mode.cg.charge.repository.ChargeDataSource;
import com.eldaza.charge.mode.cg.charge.router.ComponentService;
import com.eldaza.charge.mode.cg.charge.router.caller.OrderCaller;
import com.eldaza.charge.mode.cg.charge.router.caller.PromotionsCaller;
import com.eldaza.charge.mode.cg.charge.router.caller.UserCaller;
import com.eldaza.charge.mode.cg.charge.ui.bean.BannerBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.ChargeFilterTag;
import com.eldaza.charge.mode.cg.charge.ui.bean.HomeOptionsBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.SearchFilterListBean;
import com.eldaza.charge.mode.cg.charge.ui.chargedetail.ChargingInfo;
import com.eldaza.charge.mode.cg.charge.ui.confirm.ChargeOrder;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.AdertResRemoteResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeActivityArea;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeDayilySpecial;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeFilterListResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationListResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.SkyfallRedEnvelopeRemoteResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.request.ChargeListConditionEntity;
import com.eldaza.charge.mode.cg.user.ui.mine.FreeTicket;
import com.eldaza.charge.service_user.UserService;
import com.eldaza.charge.service_user.call.OnLoginStateChangeListener;
import com.eldaza.charge.service_user.call.SampleUserBusinessChangeListener;
import com.eldaza.chezhubang.base.base.BasePresenter;
import com.eldaza.chezhubang.base.comm.PagerHelper;
import com.eldaza.chezhubang.base.entity.ChargeListFilterNavBean;
import com.eldaza.chezhubang.base.entity.GetCertificateEntity;
import com.eldaza.chezhubang.base.entity.LinksUrl;
import com.eldaza.chezhubang.base.entity.SmartOnline;
import com.eldaza.chezhubang.base.util.LogUtils;
import com.eldaza.chezhubang.base.utils.JsonUtils;
import com.eldaza.chezhubang.base.utils.manager.LocationManager;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber;
import com.zenrilix.android.service.map.LocationService;
import com.zenrilix.android.service.map.bean.Location;

import java.net.ConnectException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for the main charge station list. It loads user or tourist filter preferences, gets a
 * location, then fetches the station list page by page together with banners, ads, activity areas
 * and the unfinished-order bar. It registers with EventBus and the user service's listeners on
 * construction and unregisters in setDestroy.
 */
public class MainChargePresenter extends BasePresenter<MainChargeContract.View> implements MainChargeContract.Presenter {


    /**
     * Passed as the type argument to getChargeListByPager and getExpressTagList. TYPE_REFRESH is
     * the only value compared there: it shows the loading dialog after the first load and shows
     * the empty or error views. A load-more failure only hides the spinners, so the list already
     * shown stays in place.
     */
    private static final int TYPE_REFRESH = 1;
    private static final int TYPE_PULLUP = 2;
    private static final int TYPE_LOADMORE = 3;
    /**
     * Compared with SearchFilterListBean.DataItem.getType() in updateNavFilterSingleChoose to
     * route a choice to the range, pile or tag handler. They are also passed as the flag of
     * getChargeListByPager, where only FLAG_EXPRESS_TAG changes the request.
     */
    static final int FILTER_TYPE_PILE = 20;
    static final int FILTER_TYPE_RANGE = 10;
    static final int FILTER_TYPE_TAG_FILTER = 50;

    /**
     * As a flag, this forces chargeType 1 in the request and passes pile id "1" to
     * handleChargeListResut, whatever pile type mNavBean holds.
     */
    static final int FLAG_EXPRESS_TAG = 60;
    public static final String TITLE_CHARGE_TYPE = "充电类型";
    public static final String TITLE_CHARGE_DISTANCE = "距离";
    public static final String TITLE_TAG_FILTER_TYPE = "智能筛选";
    private final ChargeDataSource mChargeDataSource;
    private final PromotionsCaller mPromotionsCaller;
    private final UserCaller mUserCaller;
    private final OrderCaller mOrderCaller;
    /**
     * When true, getData shows the full-screen loading view. When false, it shows the smaller
     * loading dialog. getChargeListByPager clears it on every call, loginRefresh sets it back to
     * true, and a charge type change sets it to false.
     */
    private boolean isFirst = true;
    /**
     * Cleared once the daily dialog advert request succeeds. After that, getDialogAdvertResource
     * returns before requesting again.
     */
    private boolean isShowAdertRes = true;
    /**
     * Built with 20. Its getPageIndex and getPageCount go into every station list request and into
     * showChargeFeedList. reset() runs before each fresh query, and loadmore() runs only through
     * addPageIndex.
     */
    private final PagerHelper mPagerHelper = new PagerHelper(20);
    /**
     * Used only for one-shot fixes through setOnceLocationListener. The static
     * LocationService.getLocation() read in getLocationLatLng returns the last known position
     * instead.
     */
    private final LocationService mLocationService = new LocationService();

    /**
     * Defaults until preferences load: station-free 0 (the first argument, matching stationFree in
     * createChargeTypeNameByIdAndStartLocation), car "0", range "10"/"10km" and pile "1"/快充.
     * createChargeTypeNameByIdAndStartLocation replaces the whole object on every load.
     */
    private ChargeListFilterNavBean mNavBean = new ChargeListFilterNavBean(0, "0",
            new ChargeListFilterNavBean.RangeType("10", "10km"),
            new ChargeListFilterNavBean.PileType("1", "快充"));

    /**
     * Position from the last successful one-shot fix in startLocation. getLocationLatLng falls
     * back to it when LocationService has no cached location, so it stays null until a fix
     * succeeds.
     */
    private LatLng mUserLatLng;
    private final Context mContext;
    /**
     * Set on the first getDialogAdvertResource call and never cleared, so each presenter instance
     * attempts the dialog advert flow at most once.
     */
    private boolean isGetAdvertResource;

    /**
     * Registers with EventBus and both UserService listeners, so setDestroy must be called to undo
     * all three. The three MMKV filter keys are cleared to "" so a new screen does not start with
     * search filter text left from an earlier session.
     */
    public MainChargePresenter(Context context, MainChargeContract.View view,
                               ChargeDataSource chargeDataSource, PromotionsCaller promotionsCaller, UserCaller userCaller, OrderCaller orderCaller) {
        super(view);
        mContext = context;
        mUserCaller = userCaller;
        mChargeDataSource = chargeDataSource;
        mPromotionsCaller = promotionsCaller;
        mOrderCaller = orderCaller;

        EventBus.getDefault().register(this);
        MMKVManager.Companion.getInstance().setFilterSearchTag("");
        MMKVManager.Companion.getInstance().setFilterDistanceInfo("");
        MMKVManager.Companion.getInstance().setFilterTypeInfo("");
        UserService.registLoginSucceeListener(onLoginStateChangeListener);
        UserService.registUserBusinessChangeListener(onUserBusinessChangeListener);
    }

    /**
     * On a charge type change, paging restarts from the first page. isFirst is set false so a
     * loading dialog is used instead of the full-screen view, then the list reloads. The dialog
     * advert is tried as well, which does nothing after the first attempt.
     */
    private final SampleUserBusinessChangeListener onUserBusinessChangeListener = new SampleUserBusinessChangeListener() {
        @Override
        public void onChargeTypeChange() {
            mPagerHelper.reset();
            isFirst = false;
            getData();
            getDialogAdvertResource();
        }
    };
    /**
     * Handles login, logout and tourist visit. Each path ends in loginRefresh, so the list is
     * rebuilt from whichever preference source the new login state selects.
     */
    private final OnLoginStateChangeListener onLoginStateChangeListener = new OnLoginStateChangeListener() {
        @Override
        public void onLoginSuccessListener() {
            // On login, the user's charge preferences are copied to local storage before
            // refreshing. The refresh runs whether the copy succeeds or fails, so getData still
            // reads UserService values, possibly stale ones.
            mUserCaller.updateUserChargePreferConfigToLocal().compose(RxSchedulers.io_main())
                    .subscribe(new WrapperSubscriber<CCResult>() {
                        @Override
                        public void _onError(Throwable e) {
                            loginRefresh();
                        }

                        @Override
                        public void _onNext(CCResult ccResult) {
                            loginRefresh();
                        }
                    });
        }

        @Override
        public void onLoginOutListener() {
            loginRefresh();
            getView().showAreaErrorView();
        }

        @Override
        public void onLoginVisitListener() {
            loginRefresh();
        }
    };

    /**
     * Resets paging and sets isFirst so the reload uses the full-screen loading view, the same as
     * the first load of the screen.
     */
    private void loginRefresh() {
        mPagerHelper.reset();
        isFirst = true;
        getData();
    }

    @Subscribe
    public void onGetAdvertResourceEvent(CgUpdateMainChargeAdvertEvent event) {
        getDialogAdvertResource();
    }

    private void getDialogAdvertResource() {
        // The flag is set before the isShowAdertRes check, so only the first call per instance can
        // reach the request, even when that call stops at the check.
        if (isGetAdvertResource) {
            return;
        }
        isGetAdvertResource = true;

        if (!isShowAdertRes) {
            return;
        }

        getLocationInfoForDialog();
    }

    @Subscribe
    public void onFilterChangeEvent(CgFilterChangeEvent event) {
        mPagerHelper.reset();
        getChargeNavData();
    }

    @Subscribe
    public void onChargingOrderEvent(CgChargingOrderEvent event) {
        checkHasChargingOrder();
    }

    @Subscribe
    public void onSearchFilterChangeEvent(CgSearchFilterChangeEvent event) {
        mPagerHelper.reset();
        getChargeNavData();
    }

    /**
     * Forwards straight to the request; no location is read on this path.
     */
    private void getLocationInfoForDialog() {
        requestDialogAdvertResource();
    }

    private void requestDialogAdvertResource() {
        // The current day is formatted as yyyy-MM-dd and compared as a string with the stored
        // date. An empty stored value, or any other day, falls through to the advert request.
        final SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String currentDate = dfs.format(System.currentTimeMillis());
        // The alert dialog advert is shown at most once per day
        if (currentDate.equals(MMKVManager.Companion.getInstance().getHomeAlertDialogDate())) {
            getSkyfallRedEnvelope();
            return;
        }

        // On a successful call, today's date is stored and isShowAdertRes is cleared before the
        // payload is parsed, so even an empty advert list counts as shown for the day. A
        // successful call with no adverts, or an unsuccessful call, falls back to the red
        // envelope. A thrown error only hides loading and skips the red envelope.
        add(mPromotionsCaller.getAdvertResourceList("1030101").compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<CCResult>() {

                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();

                    }

                    @Override
                    public void _onNext(CCResult ccResult) {
                        if (ccResult.isSuccess()) {
                            MMKVManager.Companion.getInstance().setHomeAlertDialogDate(currentDate);
                            isShowAdertRes = false;
                            // The CCResult carries the advert payload as a JSON string under
                            // "advertRes". It is parsed into AdertResRemoteResult, the same way as
                            // in getChargeBanner, getHomeAd and getChargeDiamondCard.
                            AdertResRemoteResult adertResRemoteResult = JsonUtils.fromJson((String) ccResult.getDataItem("advertRes"), AdertResRemoteResult.class);
                            if (adertResRemoteResult.isSuccess() && adertResRemoteResult.getResult() != null && adertResRemoteResult.getResult().size() > 0) {
                                handleDialogAdvertResResult(adertResRemoteResult.getResult());
                            } else {
                                getSkyfallRedEnvelope();
                            }
                        } else {
                            getSkyfallRedEnvelope();
                        }
                    }

                }));

    }

    @Override
    public void getSkyfallRedEnvelope() {
        if (!UserService.checkLogin()) {
            return;
        }

        add(mPromotionsCaller.getSkyfallRedEnvelope().compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<CCResult>() {

                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();

                    }

                    @Override
                    public void _onNext(CCResult ccResult) {
                        if (ccResult.isSuccess()) {
                            SkyfallRedEnvelopeRemoteResult skyfallRedEnvelopeRemoteResult = JsonUtils.fromJson((String) ccResult.getDataItem("data"), SkyfallRedEnvelopeRemoteResult.class);
                            if (skyfallRedEnvelopeRemoteResult.isSuccess() && skyfallRedEnvelopeRemoteResult.getResult() != null) {
                                getView().displayAdvertRedEnvelopeDialog(skyfallRedEnvelopeRemoteResult.getResult());
                            }
                        }
                    }

                }));
    }

    @Override
    public boolean isRequestList() {
        return hasPermissionAndRequest;
    }

    private boolean hasPermissionAndRequest;

    @Override
    public void getData() {
        if (isFirst) {
            mView.showLoadingView();
        } else {
            mView.showLoading("");
        }
        checkHasChargingOrder();
        handleFilterListResult();
    }

    @Override
    public void getChargingState(final String feedId, final String orderId) {
        add(mChargeDataSource.getChargingInfo(orderId)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<ChargingInfo>() {

                    @Override
                    public void _onError(Throwable e) {
                        getView().hideChargingOrderView();
                    }

                    @Override
                    public void _onNext(ChargingInfo chargingInfo) {
                        if (!chargingInfo.isSuccess() || chargingInfo.getResult() == null) {
                            getView().hideChargingOrderView();
                        } else {
                            ChargingInfo.Result result = chargingInfo.getResult();
                            getView().showChargingInfo(feedId,
                                    orderId, result.getSoc(), result.getTotalPower(),
                                    result.getFee());
                        }
                    }
                }));
    }

    @Override
    public void getConfirmOrder(final String feedId, final boolean isCharging, final String orderId) {
        add(mChargeDataSource.chargeOrder(orderId, "0", "", "0", "1")
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<ChargeOrder>() {

                    @Override
                    public void _onError(Throwable e) {
                        getView().hideChargingOrderView();
                    }

                    @Override
                    public void _onNext(ChargeOrder order) {
                        if (!order.isSuccess() || order.getResult() == null) {
                            getView().hideChargingOrderView();
                        } else {
                            getView().showConfirmSucc(isCharging, feedId, orderId, order);
                        }
                    }
                }));
    }

    @Override
    public void checkHasChargingOrder() {
        // showInitCharing runs before the login check, so the bar is reset even for tourists,
        // whose bar is then hidden without a request. An error here also hides the general loading
        // state, because getData calls this first.
        getView().showInitCharing();
        if (!UserService.checkLogin()) {
            getView().hideChargingOrderView();
            return;
        }
        add(mChargeDataSource.getChargingOrder()
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<UnfinishedOrder>() {

                    @Override
                    public void _onError(Throwable e) {
                        getView().hideChargingOrderView();
                        mView.hideLoading();
                    }

                    @Override
                    public void _onNext(UnfinishedOrder order) {
                        if (!order.isSuccess() || order.getResult() == null) {
                            getView().hideChargingOrderView();
                        } else {
                            // The bar shows only when the result reports hasOrder(); a valid but
                            // empty result hides it.
                            if (order.getResult().hasOrder()) {
                                getView().showChargingOrderView(order.getResult());
                            } else {
                                getView().hideChargingOrderView();
                            }
                        }
                    }
                }));
    }

    private void getChargeNavData() {
        // The filter list response is used only as a validity check; its items are not read here.
        // A ConnectException shows the network error view, while any other error just hides
        // loading. An empty or unsuccessful response shows the server error view.
        add(mChargeDataSource.getChargeFilterListResult()
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<ChargeFilterListResult>() {

                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();

                        if (e instanceof ConnectException) {
                            getView().showNetworkErrorView();
                        }
                    }

                    @Override
                    public void _onNext(ChargeFilterListResult result) {
                        if (result.isSuccess() && result.getResult() != null && result.getResult().size() > 0) {
                            handleFilterListResult();
                        } else {
                            mView.hideLoading();
                            getView().showServerErrorView();
                        }
                    }
                }));
    }

    private void startLocation() {
        // Prefers the cached position. Once a position exists, four independent requests start:
        // express tags (which lead to the station list), banner, activity area and home options.
        LatLng latLng = getLocationLatLng();
        if (latLng != null && latLng.latitude != 0 && latLng.latitude != 0) {
            mUserLatLng = latLng;
            // The outer check has already ruled out a zero latitude, so this branch catches a zero
            // longitude. For example, (30.5, 0) ends at the network error view with no requests.
            if (mUserLatLng.longitude == 0 || mUserLatLng.latitude == 0) {
                getView().hideLoading();
                getView().showNetworkErrorView();
            } else {
                getExpressTagList(TYPE_REFRESH);
                getLocationInfoForBanner();
                getLocationInfoForAreaCode();
                getHomeOptions();
            }
        } else {
            // No cached position yet, request a single fix
            mLocationService.setOnceLocationListener(location -> {
                // The fix fails when the location is null, its error code is non-zero, or both
                // coordinates are zero. A single zero coordinate is accepted here.
                if (location == null || location.getErrorCode() != 0 || (location.getLongitude() == 0 && location.getLatitude() == 0)) {
                    mView.showToast("定位失败，请检查定位权限是否开启");
                    getView().hideLoading();
                    getView().showLocationPermissionErrorView();
                } else {
                    mUserLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    double longitude = mUserLatLng.longitude;
                    double latitude = mUserLatLng.latitude;
                    // Stored as strings in LocationManager, as getLocationLatLng does for cached
                    // positions.
                    LocationManager.Companion.setLatitude(String.valueOf(latitude));
                    LocationManager.Companion.setLongitude(String.valueOf(longitude));
                    getExpressTagList(TYPE_REFRESH);
                    getLocationInfoForBanner();
                    getLocationInfoForAreaCode();
                    getHomeOptions();
                }
            });
        }
    }

    @Override
    public void updateExpressTag(int type, String id, String name, List<String> tagIds) {
        mNavBean.setTagFilterType(new ChargeListFilterNavBean.TagFilterType(id, name));
        mNavBean.setTagIds(tagIds);
        mPagerHelper.reset();
        getChargeListByPager(type, mNavBean, FLAG_EXPRESS_TAG);
    }

    @Override
    public void updateExpressDefault(int type, String id, String name) {

        mNavBean.setTagFilterType(new ChargeListFilterNavBean.TagFilterType(id, name));
        mNavBean.getRangeType().deepClone().setId("10");
        mNavBean.getRangeType().deepClone().setName("10km");
        mNavBean.getPileType().deepClone().setId("1");
        mNavBean.getPileType().deepClone().setName("快充");

        mPagerHelper.reset();
        getChargeListByPager(type, mNavBean, FILTER_TYPE_TAG_FILTER);
    }

    @Override
    public void defaultChargeFilterList(int type) {

        mNavBean.setTagFilterType(new ChargeListFilterNavBean.TagFilterType("-1", ""));
        mNavBean.getRangeType().deepClone().setId("10");
        mNavBean.getRangeType().deepClone().setName("10km");
        mNavBean.getPileType().deepClone().setId("1");
        mNavBean.getPileType().deepClone().setName("快充");

        mPagerHelper.reset();
        getChargeListByPager(type, mNavBean, 0);
    }

    @Override
    public void updateSmartFilter(String typeId, String typeName, String disId, String disName,
                                  List<String> tagIds, String operatorCategory) {
        mNavBean.setTagFilterType(new ChargeListFilterNavBean.TagFilterType("0", ""));
        mNavBean.getRangeType().deepClone().setId(disId);
        mNavBean.getRangeType().deepClone().setName(disName);
        mNavBean.getPileType().deepClone().setId(typeId);
        mNavBean.getPileType().deepClone().setName(typeName);
        mNavBean.setTagIds(tagIds);
        mNavBean.setOperatorCategory(operatorCategory);

        mPagerHelper.reset();
        getChargeListByPager(TYPE_REFRESH, mNavBean, 0);
    }

    @Override
    public void updateSmartFilter() {
        mNavBean.setTagFilterType(new ChargeListFilterNavBean.TagFilterType("0", ""));

        mPagerHelper.reset();
        getChargeListByPager(TYPE_REFRESH, mNavBean, 0);
    }

    @Override
    public ChargeListFilterNavBean getSmartFilterCache() {
        return mNavBean;
    }

    @Override
    public void freeTicket(int loadNativePage) {
        getLocationInfoForFreeCard(loadNativePage);
    }

    private void getLocationInfoForFreeCard(int loadNativePage) {
        getFreeCard(loadNativePage);
    }

    private void getFreeCard(int loadNativePage) {
        // A non-negative showStatus moves on to the link lookup; a negative one tells the view to
        // dismiss the card. A missing ticket or result, an unsuccessful call or an error changes
        // nothing in the view.
        add(ComponentService.providerUserCaller(mContext).freeTicket(loadNativePage).compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<CCResult>() {
                    @Override
                    public void _onNext(CCResult ccResult) {
                        if (ccResult.isSuccess()) {
                            FreeTicket freeTicket = JsonUtils.fromJson((String) ccResult.getDataItem("data"), FreeTicket.class);
                            if (freeTicket != null && freeTicket.getResult() != null) {
                                if (freeTicket.getResult().getShowStatus() >= 0) {
                                    linkUrl(freeTicket.getResult());
                                } else {
                                    getView().showFreeCardDismiss();
                                }

                            }
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                }));
    }

    private void linkUrl(FreeTicket.Result result) {
        // Fetches the link table and calls showFreeCard for every entry whose fk is "freeCard", so
        // duplicates show the card more than once. Any exception during parsing or scanning is
        // logged, and nothing is shown.
        add(ComponentService.providerPromotionsCaller(mContext).linkUrl()
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<CCResult>() {
                    @Override
                    public void _onNext(CCResult ccResult) {
                        if (ccResult.isSuccess()) {
                            try {
                                LinksUrl linksUrL = JsonUtils.fromJson((String) ccResult.getDataItem("data"), LinksUrl.class);
                                if (linksUrL.isSuccess() && linksUrL.getResult().size() > 0) {
                                    for (int i = 0; i < linksUrL.getResult().size(); i++) {
                                        if (linksUrL.getResult().get(i).getFk().equals("freeCard")) {
                                            getView().showFreeCard(result, linksUrL.getResult().get(i));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.INSTANCE.e(e);
                            }
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                }));
    }

    private void handleDialogAdvertResResult(List<AdertResRemoteResult.ResultBean> result) {
        // Shows the dialog advert list as parsed; the caller has already checked that it is
        // non-empty.
        this.getView().displayAdvertResourceDialog(result);

    }

    private void handleFilterListResult() {
        // A logged-in user's preferences come from UserService at once. A tourist's come back
        // through the TouristManager.init callback, whose disposable is added so it is released
        // with the presenter. Any code other than 200 shows the server error view, and the list is
        // not loaded.
        if (UserService.checkLogin()) {
            createChargeTypeNameByIdAndStartLocation(
                    UserService.getChargePileType()
                    , ""
                    , UserService.getChargeRange()
                    , UserService.getCarType()
                    , UserService.getChargeStationFree());
        } else {
            add(TouristManager.init(mUserCaller, (code, bean) -> {
                if (code == 200) {
                    createChargeTypeNameByIdAndStartLocation(
                            bean.getChargePileTypeId()
                            , ""
                            , bean.getChargeRangeId()
                            , bean.getChargeCarTypeId()
                            , bean.getChargeFreeStatusType());
                } else {
                    getView().showServerErrorView();
                }
            }));
        }
    }

    /**
     * Builds a new mNavBean, which drops any tag filter, tag ids and operator category set
     * earlier. stationFree must be a numeric string, or Integer.valueOf throws. Without location
     * permission, all three loaders are hidden and the permission error view is shown;
     * hasPermissionAndRequest is then left unchanged.
     */
    private void createChargeTypeNameByIdAndStartLocation(String pileTypeId, String pileTypeLabel, String rangeId, String carType, String stationFree) {
        String pileName = handleChargeTypeName(pileTypeId);
        String rangeName = handleChargeDistanceName(rangeId);
        mNavBean = new ChargeListFilterNavBean(Integer.valueOf(stationFree), carType, new ChargeListFilterNavBean.RangeType(rangeId, rangeName),
                new ChargeListFilterNavBean.PileType(pileTypeId, pileName));
        mNavBean.getRangeType().deepClone();
        mNavBean.getPileType().deepClone();
        if (getView().hasLocationPermission()) {
            hasPermissionAndRequest = true;
            startLocation();
        } else {
            getView().hideLoading();
            getView().hideRefreshChargeLoading();
            getView().hideLoadMoreChargeLoading();
            getView().showLocationPermissionErrorView();
        }
    }

    private void handleAdertResResult(List<AdertResRemoteResult.ResultBean> result) {

        List<BannerBean.DataItem> list = new ArrayList<>();
        BannerBean.DataItem dataItem;
        for (AdertResRemoteResult.ResultBean bean : result) {
            dataItem = new BannerBean.DataItem("", bean.getBannerImgUrl(), bean.getLink(), bean.getImgSplitState() == 1 ? bean.getBannerBackgroundImgUrl() : "");
            list.add(dataItem);
        }
        this.getView().showBannerView(new BannerBean(list));
    }

    private void getLocationInfoForBanner() {
        // Takes a separate one-shot fix. The banner and home ad requests start only when both
        // coordinates are non-zero; otherwise neither request runs and no error view is shown.
        mLocationService.setOnceLocationListener(aMapLocation -> {
            double longitude = aMapLocation.getLongitude();
            if (aMapLocation.getLatitude() != 0 && longitude != 0) {
                getChargeBanner();
                getHomeAd();
            }
        });

    }

    @Override
    public void getLocationInfoForCard() {
        getChargeDiamondCard();
    }

    private void getChargeDiamondCard() {
        // Loading is hidden on every response. The diamond card shows only for a successful call
        // with a non-empty parsed list; every other outcome shows its error state.
        String ADVERT_CODE_DIAMOND_CARD = "1070101";

        add(mPromotionsCaller.getAdvertResourceList(ADVERT_CODE_DIAMOND_CARD)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<CCResult>() {

                    @Override
                    public void _onError(Throwable e) {
                        getView().hideLoading();
                        getView().showDiamondCardError();
                    }

                    @Override
                    public void _onNext(CCResult ccResult) {
                        getView().hideLoading();
                        if (ccResult.isSuccess()) {
                            AdertResRemoteResult remoteResult =
                                    JsonUtils.fromJson((String) ccResult.getDataItem("advertRes"), AdertResRemoteResult.class);
                            if (remoteResult.isSuccess() && remoteResult.getResult() != null && remoteResult.getResult().size() > 0) {

                                getView().showDiamondCardSucc(remoteResult.getResult());
                            } else {
                                getView().showDiamondCardError();
                            }
                        } else {
                            getView().showDiamondCardError();
                        }
                    }

                }));
    }


    private void getActivityArea() {
        // Every outcome, whether success, an empty or failed result, or an error, ends in
        // getLocationInfoForDailySpecials. On failure the list is empty, so the area view is
        // always shown.
        add(mChargeDataSource.getActivityArea().compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<ChargeActivityArea>() {
                    @Override
                    public void _onNext(ChargeActivityArea area) {
                        if (!area.isSuccess() || area.getResult() == null || area.getResult().size() <= 0) {
                            getView().hideLoading();
                            getLocationInfoForDailySpecials(new ArrayList<>());
                        } else {
                            getView().hideLoading();
                            getLocationInfoForDailySpecials(area.getResult());
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().hideLoading();
                        getLocationInfoForDailySpecials(new ArrayList<>());
                    }
                }));
    }

    private void getLocationInfoForAreaCode() {
        getActivityArea();
    }

    private void getLocationInfoForDailySpecials(List<ChargeActivityArea.Zone> result) {
        // Shows the activity zones with null for the daily special part.
        getView().showAreaView(null, result);
    }

    /**
     * Requests daily specials near lat/lon with a count of 20. On any failure, the zones are still
     * shown with null specials. Tourists return without updating the view.
     */
    private void getDailySpecials(double lat, double lon, List<ChargeActivityArea.Zone> result) {

        if (!UserService.checkLogin()) {
            return;
        }

        add(mChargeDataSource.getDailySpecials(lat, lon, 20)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<ChargeDayilySpecial>() {

                    @Override
                    public void _onError(Throwable e) {
                        getView().showAreaView(null, result);
                    }

                    @Override
                    public void _onNext(ChargeDayilySpecial special) {
                        if (special.isSuccess() && special.getResult() != null) {

                            getView().showAreaView(special.getResult(), result);
                        } else {
                            getView().showAreaView(null, result);
                        }
                    }
                }));
    }

    private void getChargeBanner() {
        // A thrown error or an unsuccessful call hides loading and shows the banner error. A
        // successful call with no adverts shows the error without hiding loading.
        String ADVERT_CODE_CHARGING_HOME_BANNER = "1150101";

        add(mPromotionsCaller.getAdvertResourceList(ADVERT_CODE_CHARGING_HOME_BANNER)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<CCResult>() {

                    @Override
                    public void _onError(Throwable e) {
                        getView().hideLoading();
                        getView().showBannerErrorView();
                    }

                    @Override
                    public void _onNext(CCResult ccResult) {
                        if (ccResult.isSuccess()) {
                            AdertResRemoteResult adertResRemoteResult =
                                    JsonUtils.fromJson((String) ccResult.getDataItem("advertRes"), AdertResRemoteResult.class);
                            if (adertResRemoteResult.isSuccess() && adertResRemoteResult.getResult() != null && adertResRemoteResult.getResult().size() > 0) {
                                handleAdertResResult(adertResRemoteResult.getResult());
                            } else {
                                getView().showBannerErrorView();
                            }
                        } else {
                            getView().hideLoading();
                            getView().showBannerErrorView();
                        }
                    }

                }));
    }

    private void getHomeAd() {
        // Loading is hidden on every response. Only the first advert of a non-empty result is
        // shown.
        String ADVERT_CODE_CHARGING_HOME_AD = "1160101";

        add(mPromotionsCaller.getAdvertResourceList(ADVERT_CODE_CHARGING_HOME_AD)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<CCResult>() {

                    @Override
                    public void _onError(Throwable e) {
                        getView().hideLoading();
                        getView().showHomeAdErrorView();
                    }

                    @Override
                    public void _onNext(CCResult ccResult) {
                        getView().hideLoading();
                        if (ccResult.isSuccess()) {
                            AdertResRemoteResult adertResRemoteResult =
                                    JsonUtils.fromJson((String) ccResult.getDataItem("advertRes"), AdertResRemoteResult.class);
                            if (adertResRemoteResult.isSuccess() && adertResRemoteResult.getResult() != null && adertResRemoteResult.getResult().size() > 0) {
                                getView().showHomeAdView(adertResRemoteResult.getResult().get(0));
                            } else {
                                getView().showHomeAdErrorView();
                            }
                        } else {
                            getView().showHomeAdErrorView();
                        }
                    }

                }));
    }

    private void getChargeListByPager(final int type, ChargeListFilterNavBean navBean, int flag) {
        // The first load relies on the full-screen view from getData. Later refreshes show the
        // loading dialog, while load-more shows neither.
        if (type == TYPE_REFRESH) {
            if (!isFirst) {
                mView.showLoading("");
            }

        }
        // Cleared before the location check, so a request that fails for lack of a position still
        // ends first-load mode.
        isFirst = false;

        LatLng latLng = getLocationLatLng();
        // With no usable position, all loaders are hidden, a toast is shown and no request is
        // sent.
        if (latLng == null) {
            getView().hideLoading();
            getView().hideRefreshChargeLoading();
            getView().hideLoadMoreChargeLoading();
            mView.showToast("获取定位信息失败");
            return;
        }

        // The radius is the range id parsed as an int, read through deepClone(). For example, "10"
        // gives 10, while a non-numeric id throws NumberFormatException.
        ChargeListConditionEntity entity = new ChargeListConditionEntity(latLng.latitude,
                latLng.longitude, mPagerHelper.getPageIndex(), mPagerHelper.getPageCount(), Integer.parseInt(navBean.getRangeType().deepClone().getId()));
        // Car type is read from the mNavBean field rather than the navBean parameter. Every caller
        // passes mNavBean, so both are the same object. An empty car id leaves car type unset.
        if (!TextUtils.isEmpty(mNavBean.getCarId())) {
            entity.setCarType(Integer.valueOf(mNavBean.getCarId()));
        }
        // Express tags always query fast-charge piles
        if (flag == FLAG_EXPRESS_TAG) {
            entity.setChargeType(1);
        } else {
            entity.setChargeType(Integer.parseInt(navBean.getPileType().deepClone().getId()));
        }

        entity.setCzbOperatorId("");
        entity.setOnlyIdle(navBean.getOnlyIdle());
        entity.setTagId(navBean.getTagFilterType().getId());
        entity.setOperatorCategory(navBean.getOperatorCategory());
        StringBuilder sb = new StringBuilder();
        // Tag ids are joined with commas and the trailing comma is cut off. For example, ["3","7"]
        // builds "3,7," and sends "3,7". A null or empty list sends "".
        if (navBean.getTagIds() != null && navBean.getTagIds().size() > 0) {
            for (String tag : navBean.getTagIds()) {
                sb.append(tag + ",");
            }
            entity.setTagIds(sb.toString().substring(0, sb.toString().length() - 1));
        } else {
            entity.setTagIds("");
        }

        add(mChargeDataSource.getChargeStationListByCondition(entity)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<ChargeStationListResult>() {

                    @Override
                    public void _onError(Throwable e) {
                        // The full-screen error is shown only for a refresh. Every error still
                        // hides all loaders, closes the filter view and restores the normal status
                        // view.
                        if (type == TYPE_REFRESH) {
                            getView().showServerErrorView();
                        }
                        mView.hideLoading();
                        getView().hideRefreshChargeLoading();
                        getView().hideLoadMoreChargeLoading();
                        getView().dismissFilterView();
                        getView().showSuccessStatusView();
                    }

                    @Override
                    public void _onNext(ChargeStationListResult result) {
                        if (result.isSuccess() && result.getResult() != null) {
                            if (result.getResult().getChargeStationInfoList() != null &&
                                    result.getResult().getChargeStationInfoList().size() > 0) {
                                if (flag == FLAG_EXPRESS_TAG) {
                                    handleChargeListResut(result.getResult().getChargeStationInfoList(), "1");
                                } else {
                                    handleChargeListResut(result.getResult().getChargeStationInfoList(),
                                            navBean.getPileType().deepClone().getId());
                                }
                            } else {
                                // An empty page shows the empty view only on refresh. An empty
                                // load-more page leaves the list already shown as it is.
                                if (type == TYPE_REFRESH) {
                                    getView().showChargeListEmptyView();
                                }
                            }

                            // The range and pile types are committed with writeBack() only after a
                            // successful response. updateTouristFilter then reads them through
                            // getId(), not deepClone().
                            mNavBean.getRangeType().writeBack();
                            mNavBean.getPileType().writeBack();
                            if (!UserService.checkLogin()) {
                                updateTouristFilter();
                            }


                        } else {
                            // An unsuccessful response shows the list server error only on
                            // refresh.
                            if (type == TYPE_REFRESH) {
                                getView().showChargeListServerErrorView();
                            }
                        }
                        // The same cleanup as the error path, run after every response whatever
                        // its branch.
                        mView.hideLoading();
                        getView().hideRefreshChargeLoading();
                        getView().hideLoadMoreChargeLoading();
                        getView().dismissFilterView();
                        getView().showSuccessStatusView();
                    }
                }));
    }

    /**
     * Copies the range, pile and car ids into the tourist bean and clears its brand ids. These
     * become the tourist preferences read the next time handleFilterListResult runs.
     */
    private void updateTouristFilter() {
        TouristManager.getTouristBean().setChargeRangeId(mNavBean.getRangeType().getId());
        TouristManager.getTouristBean().setChargePileTypeId(mNavBean.getPileType().getId());
        TouristManager.getTouristBean().setChargeStationBrandIds("");
        TouristManager.getTouristBean().setChargeCarTypeId(mNavBean.getCarId());
    }

    private void handleChargeListResut(List<ChargeStationListResult.ResultBean.ChargeStationInfoListBean> result,
                                       String pileTypeId) {
        List<ChargeStationListResult.ResultBean.ChargeStationInfoListBean> feeds = new ArrayList<>();
        for (ChargeStationListResult.ResultBean.ChargeStationInfoListBean bean : result) {
            // Station coordinates arrive as strings and are parsed with Double.valueOf, so a null
            // or malformed value throws. The beans are updated in place with the new LatLng.
            LatLng latLng = new LatLng(Double.valueOf(bean.getStationLat()).doubleValue(), Double.valueOf(bean.getStationLng()).doubleValue());
            bean.setLatLng(latLng);
            feeds.add(bean);
        }

        // The pile id is parsed as an int, so "1" becomes 1. The current page index and count go
        // to the view along with the stations.
        getView().showChargeFeedList(mPagerHelper.getPageIndex(), mPagerHelper.getPageCount(), Integer.parseInt(pileTypeId), feeds);
    }

    @Override
    public void refreshCharge() {

        // Paging restarts at once. With permission, a fresh fix that fails falls back to the full
        // getData chain. A fix that succeeds skips the preference reload and runs the order check
        // plus the same four requests as startLocation. That fix updates LocationManager only, not
        // mUserLatLng.
        mPagerHelper.reset();
        if (getView().hasLocationPermission()) {
            mLocationService.setOnceLocationListener(aMapLocation -> {
                if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                    getData();
                } else {
                    LocationManager.Companion.setLatitude(String.valueOf(aMapLocation.getLatitude()));
                    LocationManager.Companion.setLongitude(String.valueOf(aMapLocation.getLongitude()));
                    checkHasChargingOrder();
                    getExpressTagList(TYPE_REFRESH);
                    getLocationInfoForBanner();
                    getLocationInfoForAreaCode();
                    getHomeOptions();
                }
            });
        } else {
            getData();
        }
    }

    @Override
    public void addPageIndex() {
        // Advances the pager. loadMoreCharge does not advance it, so addPageIndex must run before
        // loadMoreCharge to fetch the next page.
        mPagerHelper.loadmore();
    }

    private void getExpressTagList(int type) {
        // A successful result passes the upper and lower tag lists to the view and requests no
        // stations here. An unsuccessful result, a null result or an error loads the default list
        // directly.
        add(mChargeDataSource.getExpressTagList().compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<ChargeFilterTag>() {
                    @Override
                    public void _onNext(ChargeFilterTag result) {
                        if (!result.isSuccess() || result.getResult() == null) {
                            defaultChargeFilterList(type);
                        } else {
                            List<ChargeFilterTag.FilterTagBean> expressTagList = result.getResult().getTagUpList();
                            List<ChargeFilterTag.FilterTagBean> smartFilterList = result.getResult().getTagDownList();
                            getView().showExpressTagListSuccess(type, expressTagList, smartFilterList);

                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        defaultChargeFilterList(type);
                    }
                }));
    }

    @Override
    public void updateNavFilterSingleChoose(SearchFilterListBean.DataItem item) {
        // The range and pile names are saved to MMKV so that handleChargeDistanceName and
        // handleChargeTypeName reuse them when preferences are rebuilt. A tag choice saves
        // nothing, and any other type is ignored.
        if (item.getType() == FILTER_TYPE_RANGE) {
            MMKVManager.Companion.getInstance().setSearchDistanceName(item.getName());
            updateRangeFliter(item);
        } else if (item.getType() == FILTER_TYPE_PILE) {
            MMKVManager.Companion.getInstance().setSearchTypeName(item.getName());
            updatePileFilter(item);
        } else if (item.getType() == FILTER_TYPE_TAG_FILTER) {
            updateTagFilter(item);
        }
    }


    private void updatePileFilter(final SearchFilterListBean.DataItem item) {
        // For a logged-in user, the pile type is saved to the server first and applied only on
        // success; on failure loading is hidden and the old filter stays. A tourist's choice is
        // applied at once and reaches the tourist bean after the list succeeds.
        getView().showLoading("");

        if (UserService.checkLogin()) {
            add(mUserCaller.updateUserChargePileType(item.getId())
                    .compose(RxSchedulers.io_main())
                    .subscribe(new WrapperSubscriber<CCResult>() {
                        @Override
                        public void _onNext(CCResult ccResult) {
                            if (ccResult.isSuccess()) {
                                handleUpdatePileFilter(item);
                            } else {
                                getView().hideLoading();
                            }
                        }

                        @Override
                        public void _onError(Throwable e) {
                            getView().hideLoading();

                        }
                    }));
        } else {
            handleUpdatePileFilter(item);
        }

    }

    private void updateTagFilter(final SearchFilterListBean.DataItem item) {
        // A tag choice is never saved to the server; it only lasts until mNavBean is rebuilt.
        getView().showLoading("");

        handleUpdateTagFilter(item);

    }

    private void handleUpdateTagFilter(SearchFilterListBean.DataItem item) {
        // Sets the tag, resets paging and reloads with FILTER_TYPE_TAG_FILTER, so pile and range
        // come from mNavBean as they stand.
        mNavBean.setTagFilterType(new ChargeListFilterNavBean.TagFilterType(item.getId(), item.getName()));
        mPagerHelper.reset();
        getChargeListByPager(TYPE_REFRESH, mNavBean, FILTER_TYPE_TAG_FILTER);
    }

    private void handleUpdatePileFilter(SearchFilterListBean.DataItem item) {
        // Writes through deepClone() and reloads. writeBack() in getChargeListByPager runs only
        // after a successful response.
        mNavBean.getPileType().deepClone().setId(item.getId());
        mNavBean.getPileType().deepClone().setName(item.getName());
        mPagerHelper.reset();
        getChargeListByPager(TYPE_REFRESH, mNavBean, FILTER_TYPE_PILE);
    }

    private void updateRangeFliter(final SearchFilterListBean.DataItem item) {
        // Same as updatePileFilter, except that a logged-in user's filter view is dismissed on
        // both outcomes before the result is checked.
        getView().showLoading("");
        if (UserService.checkLogin()) {
            add(mUserCaller.updateUserChargeRangeType(item.getId())
                    .compose(RxSchedulers.io_main())
                    .subscribe(new WrapperSubscriber<CCResult>() {
                        @Override
                        public void _onError(Throwable e) {

                            getView().dismissFilterView();
                            getView().hideLoading();
                        }

                        @Override
                        public void _onNext(CCResult ccResult) {
                            getView().dismissFilterView();
                            if (ccResult.isSuccess()) {
                                handleUpdateRangeFilter(item);
                            } else {
                                getView().hideLoading();
                            }
                        }
                    }));
        } else {
            handleUpdateRangeFilter(item);
        }


    }

    private void handleUpdateRangeFilter(SearchFilterListBean.DataItem
                                                 item) {
        // Written through deepClone() and committed by writeBack() only after a successful list
        // response, like the pile filter.
        mNavBean.getRangeType().deepClone().setId(item.getId());
        mNavBean.getRangeType().deepClone().setName(item.getName());
        mPagerHelper.reset();
        getChargeListByPager(TYPE_REFRESH, mNavBean, FILTER_TYPE_RANGE);
    }

    @Override
    public void loadMoreCharge() {
        // Uses flag 0, so chargeType comes from the pile id in the nav bean rather than the fixed
        // 1 used for express tags.
        getChargeListByPager(TYPE_LOADMORE, mNavBean, 0);
    }

    private LatLng getLocationLatLng() {
        // The cached LocationService position takes priority. If it exists but is exactly (0, 0),
        // the result is null, with no fallback to mUserLatLng. If it is absent, mUserLatLng is
        // used and may be null. Only both-zero is rejected: (31.2, 0) is kept. Any non-null result
        // is also written to LocationManager.
        LatLng result;
        Location location = LocationService.getLocation();
        if (location != null) {

            if (location.getLatitude() == 0 && location.getLongitude() == 0) {
                result = null;
            } else {
                result = new LatLng(location.getLatitude(), location.getLongitude());
            }

        } else {
            result = mUserLatLng;
        }
        if (result != null) {
            LocationManager.Companion.setLatitude(String.valueOf(result.latitude));
            LocationManager.Companion.setLongitude(String.valueOf(result.longitude));
        }
        return result;
    }

    @Override
    public void getUnReadMessage() {
        // Only successful results reach the view; errors are ignored.
        add(mChargeDataSource.getUnReadMessage().compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<UnReadMessageCount>() {
                    @Override
                    public void _onNext(UnReadMessageCount result) {
                        if (result.isSuccess()) {
                            getView().showUnReadMessage(result);
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {


                    }
                }));
    }

    @Override
    public void setDestroy() {
        super.setDestroy();
        EventBus.getDefault().unregister(this);
        UserService.unRegistLoginStateListener(onLoginStateChangeListener);
        UserService.unRegistUserBusinessChangeListener(onUserBusinessChangeListener);
    }

    private String handleChargeTypeName(String id) {
        // A search name saved by updateNavFilterSingleChoose takes priority over the id. Otherwise
        // "1" gives 快充, and any other id, including null, gives 慢充.
        String name = MMKVManager.Companion.getInstance().getSearchTypeName();
        if (TextUtils.isEmpty(name)) {
            if ("1".equals(id)) {
                name = "快充";
            } else {
                name = "慢充";
            }
        }
        return name;
    }

    private String handleChargeDistanceName(String id) {
        // A saved search name takes priority. Otherwise the id is suffixed, so "5" gives "5km内".
        String name = MMKVManager.Companion.getInstance().getSearchDistanceName();
        if (TextUtils.isEmpty(name)) {
            name = id + "km内";
        }
        return name;
    }

    @Override
    public void smartOnline() {
        // A valid result is shown and also cached in MMKV as JSON; errors are ignored.
        add(mChargeDataSource.smartOnline().compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<SmartOnline>() {
                    @Override
                    public void _onNext(SmartOnline result) {
                        if (result.isSuccess() && result.getResult() != null) {
                            getView().showSmartOnline(result.getResult());
                            MMKVManager.Companion.getInstance().setSmartOnline(JsonUtils.toJson(result.getResult()));
                        }

                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                }));
    }

    @Override
    public void getHomeOptions() {
        // Subscribed without the io_main transformer, unlike the other requests. Callbacks run on
        // whatever thread the data source emits on, and errors are only printed.
        add(mChargeDataSource.getHomeOptions()
                .subscribe(new WrapperSubscriber<HomeOptionsBean>() {
                    @Override
                    public void _onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void _onNext(HomeOptionsBean bean) {
                        if (bean != null && bean.isSuccess()) {
                            getView().showHomeOptions(bean.getResult());
                        }
                    }
                }));
    }

    @Override
    public void getCertificate() {
        // Also subscribed without io_main. The entity is passed to the view without a success
        // check, and errors are only printed.
        add(mChargeDataSource.getCertificate()
                .subscribe(new WrapperSubscriber<GetCertificateEntity>() {
                    @Override
                    public void _onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void _onNext(GetCertificateEntity entity) {
                        getView().showCertificate(entity);
                    }
                }));
    }

}
