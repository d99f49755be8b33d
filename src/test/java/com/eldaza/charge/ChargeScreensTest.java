package com.eldaza.charge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.charge.activity.MainAppActivity;
import com.eldaza.charge.mode.cg.charge.R;
import com.eldaza.charge.mode.cg.charge.repository.RepositoryProvider;
import com.eldaza.charge.mode.cg.charge.ui.bean.SearchFilterListBean;
import com.eldaza.charge.mode.cg.charge.ui.beforestartcharge.ErrorStartChargeActivity;
import com.eldaza.charge.mode.cg.charge.ui.rechargedetail.ChargeBalanceDetailsActivity;
import com.eldaza.charge.mode.cg.charge.ui.rechargedetail.ReChargeDetailActivity;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeQRScanResult;
import com.eldaza.charge.mode.cg.charge.ui.rechargeitemdetail.ReChargeItemDetailActivity;
import com.eldaza.charge.mode.cg.charge.ui.refundcause.ChargeRefundCauseActivity;
import com.eldaza.charge.mode.cg.charge.ui.scanreport.ScanFeedbackActivity;
import com.eldaza.charge.mode.cg.charge.ui.scanreport.ScanUpload;
import com.eldaza.charge.mode.cg.charge.ui.stationcollect.CollectStationFragment;
import com.eldaza.charge.mode.cg.charge.ui.stationdetail.StationDetail;
import com.eldaza.charge.mode.cg.charge.ui.stationerrorreport.ChargeStationErrorReportActivity;
import com.eldaza.charge.mode.cg.charge.ui.stationmap.StationMapActivity;
import com.eldaza.charge.mode.cg.charge.widget.popupwindow.FilterPopupWindow;
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity;
import com.eldaza.charge.mode.common.bean.MapChargeStationInfo;
import com.eldaza.charge.mode.common.widget.ChargeStationCardView;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.util.SplashBootSpManager;
import com.eldaza.chezhubang.base.utils.JsonUtils;
import com.eldaza.chezhubang.base.utils.ScreenUtils;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;
import com.eldaza.chezhubang.base.utils.StatusBarUtils;
import com.eldaza.chezhubang.base.utils.manager.LocationManager;
import com.welrador.apt.UserServiceApiImpl;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import standin.OlderBackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older charge module's screens, started as their helpers start them, against the older-backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ChargeScreensTest {

    private static OlderBackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = new OlderBackendServer();
        System.setProperty("older.backend", server.start());
    }

    /** utilcodex starts from its manifest provider on a device, which Robolectric creates only when asked. */
    @Before
    public void libraries() {
        com.blankj.utilcode.util.Utils.init(MyApplication.application);
        // ButterKnife re-enables its debounced clicks through a main-looper post that a previous test may have left queued.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    private static void login(String phone) {
        UserServiceApiImpl.getVerificationCode(phone, "").toBlocking().first();
        ResponsePhoneLoginEntity login = UserServiceApiImpl.getPhoneLogin(phone, server.smsCode(phone), "", "1").toBlocking().first();
        assertTrue(login.getMessage(), login.isSuccess());
        SharedPreferencesUtils.setParam(MyApplication.application, "token", login.getResult().getToken());
    }

    /** Runs the main looper until the condition holds (the screens load on an io thread). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static boolean shownDialogWith(int viewId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void startErrorShowsTheLayoutOfItsCodeAndGoesHome() {
        Intent intent = new Intent(MyApplication.application, ErrorStartChargeActivity.class)
                .putExtra("errorCode", "3").putExtra("titleName", "科技园充电站").putExtra("station_id", "S2001");
        ErrorStartChargeActivity activity = start(ErrorStartChargeActivity.class, intent);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stop_time_out_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.start_error_layout).getVisibility());
        assertEquals("科技园充电站", ((TextView) activity.findViewById(R.id.tv_station_name)).getText().toString());
        activity.findViewById(R.id.tv_back_home).performClick();
        assertTrue(activity.isFinishing());
        Intent home = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainAppActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("0", home.getStringExtra("tab"));
    }

    @Test
    public void balanceRefundAgreedOpensTheRefundCauseScreen() throws Exception {
        login("13800000012");
        ChargeBalanceDetailsActivity activity = start(ChargeBalanceDetailsActivity.class, new Intent(MyApplication.application, ChargeBalanceDetailsActivity.class));
        await(() -> "50.00".contentEquals(((TextView) activity.findViewById(R.id.rechargeBalanceTV)).getText()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.applyForRefundTV).getVisibility());
        activity.findViewById(R.id.applyForRefundTV).performClick();
        await(() -> shownDialogWith(R.id.tv_confirm));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("余额退款将原路退回，\n退款后赠送余额将清零。", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        notice.findViewById(R.id.tv_confirm).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChargeRefundCauseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refundCauseNeedsAReasonAndAppliesAfterTheCouponOffer() throws Exception {
        login("13800000013");
        ChargeRefundCauseActivity activity = start(ChargeRefundCauseActivity.class, new Intent(MyApplication.application, ChargeRefundCauseActivity.class));
        RadioGroup causes = activity.findViewById(R.id.rgRefundCause);
        await(() -> causes.getChildCount() == 4);
        activity.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        ((RadioButton) causes.getChildAt(2)).setChecked(true);
        activity.findViewById(R.id.tvSubmit).performClick();
        await(() -> shownDialogWith(com.eldaza.chezhubang.base.R.id.rl_left));
        ShadowDialog.getLatestDialog().findViewById(com.eldaza.chezhubang.base.R.id.rl_left).performClick();
        await(() -> !server.refunds.isEmpty());
        assertEquals("充电价格太高", server.refunds.values().iterator().next().get(0));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void topUpListsTheDepositProductsAndPayMethodsAndNeedsWeChatForAWeChatPay() throws Exception {
        login("13800000014");
        ReChargeDetailActivity activity = start(ReChargeDetailActivity.class, new Intent(MyApplication.application, ReChargeDetailActivity.class));
        RecyclerView prices = activity.findViewById(R.id.rv_price_list);
        RecyclerView payMethods = activity.findViewById(R.id.rv_payment_mode_list);
        await(() -> prices.getAdapter().getItemCount() == 3 && payMethods.getAdapter().getItemCount() > 0);
        await(prices::isShown);
        assertEquals("0.00", ((TextView) activity.findViewById(R.id.totalMoneyTV)).getText().toString());
        // the pay component lists the stand-in's methods, WeChat first and chosen; WeChat is not installed
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topUpRecordShowsTheRecordOfItsOrderNumber() throws Exception {
        login("13800000001");
        Intent intent = new Intent(MyApplication.application, ReChargeItemDetailActivity.class).putExtra("orderNo", "RC202612180001");
        ReChargeItemDetailActivity activity = start(ReChargeItemDetailActivity.class, intent);
        TextView balance = activity.findViewById(R.id.charge_tv_balance);
        await(() -> "100.00".contentEquals(balance.getText()));
        assertEquals("微信支付", ((TextView) activity.findViewById(R.id.charge_tv_pay_method)).getText().toString());
    }

    @Test
    public void stationErrorReportNeedsACategoryKeepsTheTextTo100AndIsStored() throws Exception {
        login("13800000015");
        Intent intent = new Intent(MyApplication.application, ChargeStationErrorReportActivity.class).putExtra("stationId", "S2001");
        ChargeStationErrorReportActivity activity = start(ChargeStationErrorReportActivity.class, intent);
        RecyclerView categories = activity.findViewById(R.id.recyclerView);
        await(() -> categories.getAdapter().getItemCount() == 4 && categories.getChildCount() == 4);
        EditText text = activity.findViewById(R.id.etErrorDetail);
        text.setText("地图位置和实际入口不一致".repeat(10));
        assertEquals(100, text.length());
        activity.findViewById(R.id.btReport).performClick();
        assertEquals("请填写反馈信息后提交", ShadowToast.getTextOfLatestToast());

        categories.getChildAt(0).findViewById(R.id.tv_content).performClick();
        String detail = text.getText().toString();
        text.setText("");
        ShadowToast.reset();
        activity.findViewById(R.id.btReport).performClick();
        assertEquals("请填写反馈信息后提交", ShadowToast.getTextOfLatestToast());
        text.setText(detail);
        activity.findViewById(R.id.btReport).performClick();
        await(() -> server.errorReports.size() == 1);
        assertEquals("1", server.errorReports.get(0).optString("errorType"));
        assertEquals("S2001", server.errorReports.get(0).optString("stationId"));
        assertEquals(text.getText().toString(), server.errorReports.get(0).optString("reason"));
        await(activity::isFinishing);
    }

    @Test
    public void scanFeedbackNeedsAProblemTagAndIsStoredWithTheScannedStation() throws Exception {
        login("13800000018");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChargeQRScanResult.ResultBean.ChargingData pile = JsonUtils.fromJson("{\"stationId\":\"S2001\",\"equipmentId\":\"E1\","
                + "\"connectorId\":\"C1\",\"connectorType\":\"4\",\"operatorId\":\"OP1\"}", ChargeQRScanResult.ResultBean.ChargingData.class);
        ScanFeedbackActivity.Companion.startActivity(host, "P1001", pile);
        ScanFeedbackActivity activity = start(ScanFeedbackActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        RecyclerView tags = activity.findViewById(R.id.recyclerView);
        await(() -> tags.getAdapter().getItemCount() == 3 && tags.getChildCount() == 3);
        activity.findViewById(R.id.tvCommit).performClick();
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());

        tags.getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.etContent)).setText("扫码后一直转圈");
        // the submit button takes one click in 3 s (QuickClickUtil)
        Thread.sleep(3000);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        activity.findViewById(R.id.tvCommit).performClick();
        await(() -> server.feedbacks.size() == 1);
        assertEquals("P1001|2|S2001|扫码后一直转圈", server.feedbacks.get(0).optString("scanCode") + "|" + server.feedbacks.get(0).optString("tags")
                + "|" + server.feedbacks.get(0).optString("stationId") + "|" + server.feedbacks.get(0).optString("remark"));
        await(() -> shownDialogWith(R.id.tv_center));
    }

    @Test
    public void scanFeedbackHidesTheAddButtonAtThreePhotosUntilOneIsTakenOut() throws Exception {
        login("13800000018");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ScanFeedbackActivity.Companion.startActivity(host, "P1001", new ChargeQRScanResult.ResultBean.ChargingData());
        ScanFeedbackActivity activity = start(ScanFeedbackActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        View add = activity.findViewById(R.id.layoutAddCamera);
        for (int i = 1; i <= 3; i++) {
            activity.showUploadPic(JsonUtils.fromJson("{\"result\":\"pic" + i + ".jpg\"}", ScanUpload.class));
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, add.getVisibility());
        }
        RecyclerView photos = activity.findViewById(R.id.recyclerViewUpload);
        await(() -> photos.getChildCount() == 3);
        photos.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, add.getVisibility());
    }

    @Test
    public void favouritesListTheCollectedStationsOfTheTab() throws Exception {
        login("13800000016");
        assertTrue(RepositoryProvider.providerChargeRepository().changeStationCollect("S2001", 1).toBlocking().first().isSuccess());
        LocationManager.Companion.setLatitude("22.541009");
        LocationManager.Companion.setLongitude("114.057868");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CollectStationFragment fragment = new CollectStationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = host.findViewById(R.id.rvCollectStation);
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("科技园充电站", ((TextView) list.getChildAt(0).findViewById(R.id.tv_station_name)).getText().toString());
        assertEquals("12.7km", ((TextView) list.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.layoutEmpty).getVisibility());
    }

    @Test
    public void stationMapShowsTheStationAndCollectsIt() throws Exception {
        login("13800000017");
        SplashBootSpManager.afterAgreeOpen();
        StationDetail.Result station = JsonUtils.fromJson("{\"czbStationId\":\"S2002\",\"czbStationName\":\"会展中心充电站\",\"stationLat\":22.533012,"
                + "\"stationLng\":114.055036,\"address\":\"福田区\",\"distance\":\"8.6\"}", StationDetail.Result.class);
        Intent intent = new Intent(MyApplication.application, StationMapActivity.class).putExtra("station_detail", station);
        StationMapActivity activity = start(StationMapActivity.class, intent);
        assertEquals("会展中心充电站", ((TextView) activity.findViewById(R.id.tvStationName)).getText().toString());
        TextView collect = activity.findViewById(R.id.tv_card_collect);
        await(() -> "会展中心充电站".contentEquals(((TextView) activity.findViewById(R.id.tv_card_name)).getText()));
        collect.performClick();
        await(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals("S2002", RepositoryProvider.providerChargeRepository().getCollectStationList("1", "1").toBlocking().first()
                .getResult().getChargeStationInfoList().get(0).getStationCode());
    }

    @Test
    public void stationMapStartedWithoutAStationSkipsTheStationSteps() {
        SplashBootSpManager.afterAgreeOpen();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StationMapActivity.Companion.startActivity(host, null);
        StationMapActivity activity = start(StationMapActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        assertEquals("", ((TextView) activity.findViewById(R.id.tvStationName)).getText().toString());
    }

    @Test
    public void filterPopupHandsTheChosenItemToItsListener() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FilterPopupWindow popup = FilterPopupWindow.create(host);
        SearchFilterListBean bean = JsonUtils.fromJson("{\"list\":[{\"id\":\"5\",\"name\":\"5km\",\"type\":10},"
                + "{\"id\":\"10\",\"name\":\"10km\",\"type\":10}]}", SearchFilterListBean.class);
        popup.setData(bean);
        SearchFilterListBean.DataItem[] chosen = new SearchFilterListBean.DataItem[1];
        popup.setOnFilterClickListener(item -> chosen[0] = item);
        popup.customShowAsDropDown(host.findViewById(android.R.id.content));
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_list);
        await(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        assertEquals("10", chosen[0].getId());
        popup.getContentView().findViewById(R.id.rl_parent).performClick();
        assertTrue(!popup.isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void filterPopupInTagModeIsCappedByTheTagLimit() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FilterPopupWindow popup = FilterPopupWindow.create(host);
        popup.setLayoutType(FilterPopupWindow.TYPE_TAG);
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < 300; i++) {
            tags.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"name\":\"标签").append(i).append("\",\"type\":10}");
        }
        popup.setData(JsonUtils.fromJson("{\"list\":[" + tags + "]}", SearchFilterListBean.class));
        // the popup drops below a filter bar at the top of the screen
        View bar = new View(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        popup.customShowAsDropDown(bar);
        View container = popup.getContentView().findViewById(R.id.layout_recycler_view);
        int tagCap = ScreenUtils.getScreenHeight(host) - StatusBarUtils.getStatusBarHeight() - ScreenUtils.dip2px(host, 502);
        await(() -> container.getLayoutParams().height > 0);
        assertEquals(tagCap, container.getLayoutParams().height);
    }

    @Test
    public void stationCardShowsFaultsAndOfflineUnitsInOneLine() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChargeStationCardView card = new ChargeStationCardView(host, host.findViewById(android.R.id.content));
        MapChargeStationInfo info = new MapChargeStationInfo("S2001", "科技园充电站", null, 4, 1, 2, 0, "1.20", "1.50", "南山区", "1.2", "", "");
        info.setStationStatus(50);
        info.setFaultCount(2);
        info.setOffLineCount(1);
        card.setMapChargeStationInfo(info);
        card.notifyDataSetChange();
        assertEquals("故障2 离线1", ((TextView) card.findViewById(R.id.tv_error)).getText().toString());
        assertEquals("1.2km", ((TextView) card.findViewById(R.id.tv_distance)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.coverRL).getVisibility());
    }
}
