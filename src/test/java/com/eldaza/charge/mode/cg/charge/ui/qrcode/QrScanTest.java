package com.eldaza.charge.mode.cg.charge.ui.qrcode;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.bertsir.huawei.HuaWeiScanActivity;
import cn.bertsir.huawei.ScanMultiTipDialog;
import cn.bertsir.zbar.view.ChoosePicDialog;

import com.eldaza.charge.mode.cg.charge.ui.stakecode.enter.EnterStakeCodeActivity;
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity;
import com.eldaza.chezhubang.android.base.utils.DensityUtil;
import com.zenrilix.android.rn.container.ReactRootActivity;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity;
import com.eldaza.chezhubang.base.util.SplashBootSpManager;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welrador.apt.UserServiceApiImpl;
import com.zenrilix.android.rn.qr.ScanNativeModule;
import com.zenrilix.android.rn.qr.ScanView;
import com.zenrilix.android.service.qrcode.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import standin.OlderBackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The charger scan screen: album image, manual input, camera frames with several codes, and the RN scan module. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class QrScanTest {

    private static final String PILE = "https://qr.example.org/pile/P1001-1";
    private static final String UNKNOWN = "https://qr.example.org/pile/NOPE";
    private static OlderBackendServer server;
    private Activity host;

    @BeforeClass
    public static void backend() throws Exception {
        server = new OlderBackendServer();
        System.setProperty("older.backend", server.start());
    }

    @Before
    public void signedInWithCameraAndStorage() {
        String phone = "13800000001";
        UserServiceApiImpl.getVerificationCode(phone, "").toBlocking().first();
        ResponsePhoneLoginEntity login = UserServiceApiImpl.getPhoneLogin(phone, server.smsCode(phone), "", "1").toBlocking().first();
        SharedPreferencesUtils.setParam(MyApplication.application, "token", login.getResult().getToken());
        SplashBootSpManager.afterAgreeOpen();
        shadowOf(MyApplication.application).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private HuaWeiScanActivity openScanner() {
        QRScanService.startScan(host, 100, 200, "首页");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(HuaWeiScanActivity.class, intent).setup().get();
    }

    /** Black-on-white QR codes of the texts, side by side, as ARGB rows. */
    private static int[][] codes(int width, int height, String... texts) throws Exception {
        int[][] image = new int[height][width];
        for (int[] row : image) Arrays.fill(row, 0xffffffff);
        for (int i = 0; i < texts.length; i++) {
            BitMatrix m = new QRCodeWriter().encode(texts[i], BarcodeFormat.QR_CODE, 220, 220);
            for (int y = 0; y < 220; y++) for (int x = 0; x < 220; x++) if (m.get(x, y)) image[20 + y][20 + 240 * i + x] = 0xff000000;
        }
        return image;
    }

    private static File album(String name, String text) throws Exception {
        int[][] image = codes(260, 260, text);
        java.awt.image.BufferedImage png = new java.awt.image.BufferedImage(260, 260, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 260; y++) png.setRGB(0, y, 260, 1, image[y], 0, 260);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            javax.imageio.ImageIO.write(png, "png", out);
        }
        return file;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!done.getAsBoolean()) fail("timed out");
    }

    private static Map<String, String> lastCall() {
        return server.calls.get(server.calls.size() - 1);
    }

    private static void pickFromAlbum(HuaWeiScanActivity scan) {
        scan.findViewById(R.id.choosePhotoLL).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof ChoosePicDialog);
        ListView list = picker.findViewById(android.R.id.list);
        list.performItemClick(null, 0, 0);
    }

    @Test
    public void anAlbumCodeIsLookedUpAndAnUnknownOneShowsTheErrorBanner() throws Exception {
        HuaWeiScanActivity scan = openScanner();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof ScanMultiTipDialog);
        tip.findViewById(R.id.tv_confirm).performClick();
        assertTrue(MMKVManager.getInstance().getScanMultiTips());

        album("a.png", UNKNOWN).setLastModified(1000);
        pickFromAlbum(scan);
        View banner = scan.findViewById(R.id.layout_scan_error_view);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("charge/scanQRCodeNew", lastCall().get("path"));
        assertEquals(UNKNOWN, lastCall().get("currentLat"));
        assertEquals("single", lastCall().get("currentLon"));
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("二维码无效，请扫描充电桩上的二维码", shadowOf(error).getMessage().toString());
        error.dismiss();

        album("b.png", PILE).setLastModified(2000);
        pickFromAlbum(scan);
        waitFor(scan::isFinishing);
        assertEquals(PILE, lastCall().get("currentLat"));
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(ReactRootActivity.class.getName(), host.getPackageManager().resolveActivity(page, 0).activityInfo.name);
        assertEquals("StartChargePage", page.getData().getQueryParameter("pageType"));

        openScanner();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ScanMultiTipDialog);
    }

    /** An H5 page waiting for the scan's answer. */
    public static class H5Page {
        final List<EventMessageEntity<?>> got = new ArrayList<>();

        @Subscribe
        public void on(EventMessageEntity<?> message) {
            got.add(message);
        }
    }

    @Test
    public void anH5ScanHandsTheCodeToThePageOnTheEventBus() throws Exception {
        H5Page page = new H5Page();
        EventBus.getDefault().register(page);
        QRScanService.startScanHideBottom(host);
        HuaWeiScanActivity scan = Robolectric.buildActivity(HuaWeiScanActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        album("c.png", PILE);
        pickFromAlbum(scan);
        waitFor(scan::isFinishing);
        assertEquals("qrUtilsResult", page.got.get(0).getType());
        JSONObject answer = new JSONObject((String) page.got.get(0).getData());
        assertEquals(0, answer.getInt("code"));
        assertEquals(PILE, answer.getString("result"));
    }

    @Test
    public void manualInputOpensCodeEntryWhoseKnownCodeGoesOn() throws Exception {
        HuaWeiScanActivity scan = openScanner();
        scan.findViewById(R.id.inputLL).performClick();
        Intent entry = shadowOf(host).getNextStartedActivity();
        assertEquals(EnterStakeCodeActivity.class.getName(), entry.getComponent().getClassName());

        EnterStakeCodeActivity codeEntry = Robolectric.buildActivity(EnterStakeCodeActivity.class, entry).setup().get();
        ((EditText) codeEntry.findViewById(com.eldaza.charge.mode.cg.charge.R.id.et_stake_code)).setText("P1001-1");
        codeEntry.findViewById(com.eldaza.charge.mode.cg.charge.R.id.tv_stake_code_confirm).performClick();
        waitFor(codeEntry::isFinishing);
        assertEquals("charge/enterStackCode", lastCall().get("path"));
    }

    /** Makes the preview surface exist and hands the camera behind it a frame showing the codes. */
    private static void cameraSees(SurfaceView surface, Object cameraOperation, String... texts) throws Exception {
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(surface.getHolder());
        }
        Camera camera = ReflectionHelpers.getField(cameraOperation, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        int[][] image = codes(size.width, size.height, texts);
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size.height; y++) for (int x = 0; x < size.width; x++) nv21[y * size.width + x] = (byte) (image[y][x] & 0xff);
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    @Test
    public void aCameraFrameWithTwoCodesShowsTheirMarksAndAsksForBoth() throws Exception {
        HuaWeiScanActivity scan = openScanner();
        cameraSees(scan.findViewById(R.id.surfaceView), ReflectionHelpers.getField(scan, "cameraOperation"), PILE, UNKNOWN);

        waitFor(() -> !server.calls.isEmpty() && "multi".equals(lastCall().get("currentLon")));
        assertEquals(2, scan.getHmsScanBitmap().getHmsScans().length);
        assertEquals(new HashSet<>(Arrays.asList(URLEncoder.encode(PILE, "UTF-8"), URLEncoder.encode(UNKNOWN, "UTF-8"))),
                new HashSet<>(Arrays.asList(lastCall().get("currentPosition").split(","))));
    }

    @Test
    public void theRnScanViewHandsTheCodeItSeesToItsCallback() throws Exception {
        ScanView view = new ScanView(host);
        List<String> results = new ArrayList<>();
        view.setOnScanResultCallBack(text -> {
            results.add(text);
            return Unit.INSTANCE;
        });
        host.setContentView(view);
        cameraSees(view.findViewById(com.zenrilix.android.rn.R.id.surfaceView), ReflectionHelpers.getField(view, "mCameraOperation"), PILE);
        waitFor(() -> !results.isEmpty());
        assertEquals(PILE, results.get(0));
    }

    @Test
    public void theRnScanModuleOpensTheScannerFromTheCurrentScreen() {
        new ScanNativeModule(new ReactApplicationContext(MyApplication.application))
                .jumpQrScanActivity(JavaOnlyMap.of("startX", "10", "startY", "20", "failSource", "rn"));
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(HuaWeiScanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(DensityUtil.dp2px(host, 20), intent.getIntExtra("startY", -1));
    }
}
