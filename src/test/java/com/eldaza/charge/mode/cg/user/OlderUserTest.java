package com.eldaza.charge.mode.cg.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.charge.mode.cg.user.account.UserAccountActivity;
import com.eldaza.charge.mode.cg.user.activity.certificat.CameraActivity;
import com.eldaza.charge.mode.cg.user.activity.GYLoginActivity;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.UriRequest;
import com.zenrilix.android.rn.container.ReactRootActivity;
import com.eldaza.charge.mode.promotions.activity.BaseWebActivity;
import com.eldaza.charge.mode.cg.user.ui.camera.UserCameraActivity;
import com.eldaza.charge.mode.cg.user.ui.carcertificat.idcard.UserIDCardCertificationActivity;
import com.eldaza.charge.mode.cg.user.ui.carcertificat.normal.OrdinaryCarActivity;
import com.eldaza.charge.mode.cg.user.ui.guide.CarCertificationGuideActivity;
import com.eldaza.charge.mode.cg.user.ui.carstatus.CarStatusActivity;
import com.eldaza.charge.mode.cg.user.ui.selectcar.CarNumCertifyActivity;
import com.eldaza.charge.mode.cg.user.ui.selectcar.MyCarCertifyActivity;
import com.eldaza.charge.mode.cg.user.ui.selectcar.SelectCarAdapter;
import com.eldaza.charge.mode.cg.user.ui.selectcar.SelectCarUseActivity;
import com.eldaza.charge.mode.route.activity.MapRouteActivity;
import com.eldaza.charge.mode.route.contract.MapRouteContract;
import com.eldaza.charge.ui.debug.DebugActivity;
import com.eldaza.charge.ui.debug.DebugEnvSwitchAction;
import com.eldaza.charge.ui.debug.DebugItemClickListener;
import com.eldaza.chezhubang.base.entity.DebugItem;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;
import com.eldaza.chezhubang.base.utils.manager.RequestUrl;
import com.eldaza.charge.mode.cg.user.ui.setting.SettingActivity;
import com.eldaza.charge.mode.cg.user.ui.setting.debug.BundlePreviewDialog;
import com.eldaza.charge.mode.cg.user.ui.setting.debug.QrScanActivity;
import com.zenrilix.android.rn.qr.ScanView;
import com.eldaza.charge.service_user.UserService;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.entity.common.LoginVerification;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;
import com.welrador.apt.UserServiceApiImpl;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.OlderBackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older user module's screens against the older-backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class OlderUserTest {

    private static OlderBackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = new OlderBackendServer();
        System.setProperty("older.backend", server.start());
    }

    /** Runs the main looper until the condition holds (the calls answer on other threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Signs a user in straight through the older API, as the login screen would. */
    static void signIn(String phone) {
        UserServiceApiImpl.getVerificationCode(phone, "").toBlocking().first();
        String token = UserServiceApiImpl.getPhoneLogin(phone, server.smsCode(phone), "", "1").toBlocking().first().getResult().getToken();
        SharedPreferencesUtils.setParam(MyApplication.application, "token", token);
    }

    private static GYLoginActivity smsLogin(String phone) throws InterruptedException {
        return smsLogin(phone, new Intent(MyApplication.application, GYLoginActivity.class)
                .putExtra("loginVerification", new LoginVerification(2, "", "", "")));
    }

    private static GYLoginActivity smsLogin(String phone, Intent intent) throws InterruptedException {
        ActivityController<GYLoginActivity> controller = Robolectric.buildActivity(GYLoginActivity.class, intent).setup();
        GYLoginActivity activity = controller.get();
        ((TextView) activity.findViewById(R.id.inputPhoneEtNewPhone)).setText(phone);
        activity.findViewById(R.id.getVerifyCodeTvNewPhone).performClick();
        await(() -> server.smsCode(phone) != null);
        return activity;
    }

    private static void submit(GYLoginActivity activity, String code) {
        ((TextView) activity.findViewById(R.id.inputCodeEtNewPhone)).setText(code);
        activity.findViewById(R.id.agreementCbNewPhone).performClick();
        activity.findViewById(R.id.buLoginMomentNewPhone).performClick();
    }

    /** A link that requires login, opened signed out: the SMS login, then the link's page. */
    @Test
    public void aLoginLinkSignsInBySmsCodeSavesTheUserAndOpensTheLink() throws Exception {
        String link = "fleetingpower://dynamic-business/ConfirmOrder?pageType=ConfirmOrderPage&orderId=1&requireLogin=true";
        Router.startUri(new UriRequest(MyApplication.application, link));
        shadowOf(Looper.getMainLooper()).idle();
        GYLoginActivity activity = smsLogin("13800000007", shadowOf(MyApplication.application).getNextStartedActivity());
        submit(activity, server.smsCode("13800000007"));
        await(activity::isFinishing);
        assertTrue(UserService.checkLogin());
        assertEquals("13800000007", com.eldaza.chezhubang.base.utils.manager.MMKVManager.getInstance().getPhone());
        Intent page = shadowOf(MyApplication.application).getNextStartedActivity();
        assertEquals(link, page.getDataString());
        assertEquals(ReactRootActivity.class.getName(), MyApplication.application.getPackageManager().resolveActivity(page, 0).activityInfo.name);
    }

    @Test
    public void aWrongCodeGetsTheServersMessage() throws Exception {
        GYLoginActivity activity = smsLogin("13800000008");
        String wrong = server.smsCode("13800000008").equals("000000") ? "111111" : "000000";
        submit(activity, wrong);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    private static void addPlate(CarNumCertifyActivity activity, String plate) {
        activity.findViewById(R.id.addCarNum).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup form = (ViewGroup) activity.inputCarDialog.getView();
        ((TextView) form.getChildAt(0)).setText(plate);
        ((ViewGroup) form.getChildAt(2)).getChildAt(2).performClick();
    }

    @Test
    public void platesAreAddedCheckedAndDeleted() throws Exception {
        signIn("13800000009");
        CarNumCertifyActivity activity = Robolectric.buildActivity(CarNumCertifyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcCarNum);
        addPlate(activity, "粤B1234");
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        addPlate(activity, "粤B12345");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, activity.getAddCarNumList().get(0).getStatus());

        activity.getMCarNumAdapter().setOnCheckOutClickShow.setOnCheckOutClickRevice("粤B12345", true);
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void settingsListTheEntriesAndKeepTheSwitch() throws Exception {
        signIn("13800000010");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        await(() -> ((LinearLayout) activity.findViewById(R.id.setUpList)).getChildCount() == 2);
        Switch config = activity.findViewById(R.id.configSwitch);
        assertFalse(config.isChecked());
        config.setPressed(true);
        config.performClick();
        config.setPressed(false);
        await(() -> server.calls.stream().anyMatch(c -> c.get("path").equals("user/updateConfig")));
        Switch reread = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.configSwitch);
        await(reread::isChecked);
    }

    @Test
    public void anUncertifiedCarGoesToItsStatus() throws Exception {
        signIn("13800000011");
        MyCarCertifyActivity activity = Robolectric.buildActivity(MyCarCertifyActivity.class).setup().get();
        activity.findViewById(R.id.buCarCertify).performClick();
        assertEquals(CarStatusActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        CarStatusActivity status = Robolectric.buildActivity(CarStatusActivity.class).setup().get();
        await(() -> "认证资料审核中".contentEquals(((TextView) status.findViewById(R.id.tvCarStatus)).getText()));
    }

    @Test
    public void theAccountScreenShowsTheAmountsItIsOpenedWith() {
        Intent intent = new Intent(MyApplication.application, UserAccountActivity.class).setData(Uri.parse("fleetingpower://user/account?sum=12.50"));
        UserAccountActivity activity = Robolectric.buildActivity(UserAccountActivity.class, intent).setup().get();
        assertEquals("12.50 元", ((TextView) activity.findViewById(R.id.us_account_sum)).getText().toString());
        assertEquals("0.00 元", ((TextView) activity.findViewById(R.id.us_account_month)).getText().toString());
    }

    @Test
    public void theCertificationStepsAskForWhatIsMissing() throws Exception {
        Intent intent = new Intent(MyApplication.application, CarCertificationGuideActivity.class).putExtra("authType", "4");
        CarCertificationGuideActivity guide = Robolectric.buildActivity(CarCertificationGuideActivity.class, intent).setup().get();
        guide.findViewById(R.id.tv_car_certification_guide_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(guide).getNextStartedActivity());
        guide.findViewById(R.id.agreeLL).performClick();
        Thread.sleep(1100); // the button takes one tap a second
        guide.findViewById(R.id.tv_car_certification_guide_confirm).performClick();
        await(() -> shadowOf(guide).peekNextStartedActivity() != null);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(OrdinaryCarActivity.class.getName(), next.getComponent().getClassName());

        OrdinaryCarActivity car = Robolectric.buildActivity(OrdinaryCarActivity.class, next).setup().get();
        car.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        ((TextView) car.findViewById(R.id.etCarNumber)).setText("粤B12345");
        Thread.sleep(3100); // submit takes one tap in three seconds
        car.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请上传行驶证正本", ShadowToast.getTextOfLatestToast());

        UserIDCardCertificationActivity idCard = Robolectric.buildActivity(UserIDCardCertificationActivity.class).setup().get();
        idCard.findViewById(R.id.tvIdCardCommit).performClick();
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureChosenInTheGalleryIsHandedOnAndTheCameraCloses() throws Exception {
        Intent intent = new Intent(MyApplication.application, UserCameraActivity.class).setData(Uri.parse("fleetingpower://user/camera?type=3"));
        UserCameraActivity activity = Robolectric.buildActivity(UserCameraActivity.class, intent).setup().get();
        File picture = new File(activity.getCacheDir(), "id-card.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        activity.openImage();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(activity::isFinishing);
    }

    @Test
    public void aDeniedCameraIsNotAskedForAgainAtOnce() {
        Intent intent = new Intent(MyApplication.application, UserCameraActivity.class).setData(Uri.parse("fleetingpower://user/camera?type=1"));
        UserCameraActivity activity = Robolectric.buildActivity(UserCameraActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void theLoginAgreementOpensItsPageInTheWebContainer() throws Exception {
        Intent intent = new Intent(MyApplication.application, GYLoginActivity.class)
                .putExtra("loginVerification", new LoginVerification(2, "", "", ""));
        GYLoginActivity activity = Robolectric.buildActivity(GYLoginActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_kd_protocol_new_phone).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(202001, next.getIntExtra("type", 0));
    }

    @Test
    public void theUserComponentAnswersAndItsGateSendsOnlyASignedOutCallerToLogin() {
        CCResult settings = CC.obtainBuilder("/mode/flash/user").setActionName("/start/SetActivity").build().call();
        assertTrue(settings.isSuccess());
        assertEquals(SettingActivity.class.getName(), shadowOf(MyApplication.application).getNextStartedActivity().getComponent().getClassName());

        CCResult gated = CC.obtainBuilder("/mode/flash/user").setActionName("mode.user.checklogin").build().call();
        assertFalse(gated.isSuccess());
        assertEquals("user is not login", gated.getErrorMessage());
        assertEquals(GYLoginActivity.class.getName(), shadowOf(MyApplication.application).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000019");
        gated = CC.obtainBuilder("/mode/flash/user").setActionName("mode.user.checklogin").build().call();
        assertNotEquals("user is not login", gated.getErrorMessage());
        assertNull(shadowOf(MyApplication.application).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theDebugScanPreviewsAnAndroidBundleAndRefusesAnotherPlatform() throws Exception {
        QrScanActivity activity = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        java.lang.reflect.Field field = ScanView.class.getDeclaredField("onScanResultCallBack");
        field.setAccessible(true);
        kotlin.jvm.functions.Function1<String, kotlin.Unit> scanned =
                (kotlin.jvm.functions.Function1<String, kotlin.Unit>) field.get(activity.findViewById(R.id.scan));
        scanned.invoke("czbRn:{\"platform\":\"ios\",\"componentName\":\"home\"}");
        assertEquals("平台选择错误", ShadowToast.getTextOfLatestToast());
        scanned.invoke("czbRn:{\"platform\":\"android\",\"componentName\":\"home\",\"versionName\":\"1.2.0\"}");
        BundlePreviewDialog dialog = (BundlePreviewDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_bundle)).getText().toString().startsWith("home 1.2.0"));
    }

    @Test
    public void theCarUsesAreListedWithTheTipAndATappedUseIsChosen() throws Exception {
        SelectCarUseActivity activity = Robolectric.buildActivity(SelectCarUseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvCarUse);
        await(() -> list.getAdapter().getItemCount() == 5 && !activity.getMAdapter().getTip().isEmpty());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("选择车辆用途，享对应充电优惠", ((TextView) list.getChildAt(0).findViewById(R.id.descTV)).getText().toString());
        assertEquals("出租车", ((TextView) list.getChildAt(2).findViewById(R.id.tv_car_type)).getText().toString());
        list.getChildAt(2).performClick();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.car_selected).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.car_selected).getVisibility());

        // a row bound again after it held another use loads its own use's icon
        SelectCarAdapter adapter = activity.getMAdapter();
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(2));
        adapter.bindViewHolder(row, 2);
        adapter.bindViewHolder(row, 3);
        adapter.bindViewHolder(row, 2);
        Object request = row.getView(R.id.car_type_icon).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertEquals("https://img.example/car/taxi.png", ReflectionHelpers.getField(request, "model"));
    }

    @Test
    public void theRouteScreenNamesTheSavedChargeTypeAndListsTheTypes() throws Exception {
        signIn("13800000020");
        UserService.saveChargePileType("2");
        Intent intent = new Intent(MyApplication.application, MapRouteActivity.class)
                .putExtra("startLng", 113.934528).putExtra("startLat", 22.540503).putExtra("endLng", 114.057868).putExtra("endLat", 22.541009);
        MapRouteActivity screen = Robolectric.buildActivity(MapRouteActivity.class, intent).setup().get();
        await(() -> "2".equals(ReflectionHelpers.getField(screen, "mChargeTypeId")));
        ((MapRouteContract.Presenter) ReflectionHelpers.getField(screen, "mPresenter")).getNavChargeList();
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("快充", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals(Color.parseColor("#4FC086"), ((TextView) rows.getChildAt(1)).getCurrentTextColor());
    }

    /** Takes a certification photo of this type as the camera step does. */
    private static void photo(String type, int size) {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, new Intent().putExtra("type", type)).setup().get();
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void theLicenceAndIdPhotosAreReadAndTheCertificationIsSubmitted() throws Exception {
        com.blankj.utilcode.util.Utils.init(MyApplication.application); // its manifest provider, on a device (multipart calls read it)
        signIn("13800000001");
        Intent intent = new Intent(MyApplication.application, OrdinaryCarActivity.class).putExtra("authType", "1");
        OrdinaryCarActivity car = Robolectric.buildActivity(OrdinaryCarActivity.class, intent).setup().get();
        android.os.Bundle uploaded = ReflectionHelpers.getField(car, "uploadBundleInfo");
        photo("1", 8);
        await(() -> uploaded.size() == 1);
        photo("2", 9);
        await(() -> uploaded.size() == 2);
        ((TextView) car.findViewById(R.id.etCarNumber)).setText("粤B12345");
        car.findViewById(R.id.tvSubmit).performClick();
        UserIDCardCertificationActivity idCard = Robolectric.buildActivity(UserIDCardCertificationActivity.class, shadowOf(car).getNextStartedActivity()).setup().get();
        photo("3", 10);
        await(() -> "王小明".contentEquals(((TextView) idCard.findViewById(R.id.etIdCardName)).getText()));
        photo("4", 11);
        await(() -> !((String) ReflectionHelpers.getField(idCard, "ocrIdCardEncryptFrontStr")).isEmpty());
        idCard.findViewById(R.id.tvIdCardCommit).performClick();
        await(idCard::isFinishing);
        assertEquals(CarStatusActivity.class.getName(), shadowOf(idCard).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> sent = server.calls.stream().filter(c -> c.get("path").equals("user/userCarCertification")).reduce((a, b) -> b).get();
        assertTrue(sent.containsValue(uploaded.getString("drivingOriginal")));
        assertTrue(sent.containsValue("440305199001011234"));
    }

    @Test
    public void anEnvironmentSwitchDropsTheOlderUsersValuesAndKeepsTheRnSettings() {
        MMKVManager.getInstance().setUserId("1001");
        MMKVManager.getInstance().setNickName("车主1001");
        MMKVManager.getInstance().setRnOpenDes("develop");
        DebugActivity activity = Robolectric.setupActivity(DebugActivity.class);
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit"); }
        });
        try {
            new DebugEnvSwitchAction(new DebugItemClickListener(activity, Arrays.asList(DebugItem.values())), 2).call(0L);
        } finally {
            System.setSecurityManager(null);
        }
        String userId = MMKVManager.getInstance().getUserId();
        MMKVManager.getInstance().setBaseUrl(new RequestUrl(System.getProperty("older.backend"), "", "")); // back to the stand-in
        assertEquals("", userId);
        assertEquals("", MMKVManager.getInstance().getNickName());
        assertEquals("develop", MMKVManager.getInstance().getRnOpenDes());
    }
}
