package com.zenvafen.czb.mode.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.android.acn.host.TestPromise;
import com.cyrivia.easypay.core.ReqResult;
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.paymanager.pay.PayManager;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.welrador.apt.UserServiceApiImpl;
import com.zenrilix.android.rn.pay.PayNativeModule;
import com.zenvafen.czb.mode.pay.ui.RealPayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.OlderBackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay jobs from the app's start: the pay sheet, the RN pay module, and the bank / H5 pays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PayJobsTest {

    private static OlderBackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = new OlderBackendServer();
        System.setProperty("older.backend", server.start());
    }

    private static void login() {
        String phone = "13800000001";
        UserServiceApiImpl.getVerificationCode(phone, "").toBlocking().first();
        ResponsePhoneLoginEntity login = UserServiceApiImpl.getPhoneLogin(phone, server.smsCode(phone), "", "1").toBlocking().first();
        SharedPreferencesUtils.setParam(MyApplication.application, "token", login.getResult().getToken());
    }

    /** Runs the main looper until the condition holds (io work and posted results come in meanwhile). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not met", condition.getAsBoolean());
    }

    /** Starts, as Android would, the activity that `from` started last. */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theSheetOrdersAnAlipayPayAndTheRnPromiseGetsTheCancel() throws Exception {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayNativeModule module = new PayNativeModule(new ReactApplicationContext(host.getApplication()));
        TestPromise promise = new TestPromise();
        module.payDialogOrPage(JavaOnlyMap.of("type", "2", "orderNo", "CD202612180001", "depositAmount", "30.00",
                "isCanceledIsClose", true, "forChannel", "1"), promise);

        until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.rv_paytype);
        until(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        list.getChildAt(1).performClick();  // 支付宝
        sheet.findViewById(R.id.tv_pay_confirm).performClick();

        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Map<String, String> order = server.calls.get(server.calls.size() - 1);
        assertEquals("pay/startUniteOrderPay", order.get("path"));
        assertEquals("2", order.get("payType"));
        RealPayActivity pay = started(host, RealPayActivity.class);

        ReadableMap outcome = (ReadableMap) promise.await().value;
        assertEquals(-2, outcome.getInt("code"));
        assertTrue(pay.isFinishing());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void rnPayResolvesNotPaid() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        PayNativeModule module = new PayNativeModule(new ReactApplicationContext(MyApplication.application));
        TestPromise promise = new TestPromise();
        module.pay(JavaOnlyMap.of("payType", "2", "params", "out_trade_no=O1&pay_type=2", "payNo", "O1", "appId", ""), promise);

        ReadableMap outcome = (ReadableMap) promise.await().value;
        assertFalse(outcome.getBoolean("result"));
        assertEquals(String.valueOf(ReqResult.ResultCode.CANCEL.getCode()), outcome.getString("authCode"));
    }

    private static List<Object[]> h5Pay(String url, String nextUrl) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> results = new ArrayList<>();
        PayManager.INSTANCE.pay("25", url, "O1", (result, resultStr) -> results.add(new Object[]{result, resultStr}));
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Activity bridge = started(host, com.zenvafen.czb.mode.pay.ui.YLJDActivity.class);
        Intent request = shadowOf(bridge).getNextStartedActivityForResult().intent;
        shadowOf(bridge).getNextStartedActivity();
        Activity web = Robolectric.buildActivity(com.zenvafen.czb.mode.pay.ui.PayWebActivity.class, request).setup().get();
        WebView page = (WebView) ((FrameLayout) web.findViewById(R.id.fl_webview_container)).getChildAt(0);
        if (!shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, nextUrl)) throw new AssertionError();
        if (!web.isFinishing()) web.onBackPressed();
        assertTrue(web.isFinishing());
        shadowOf(bridge).receiveResult(request, shadowOf(web).getResultCode(), null);
        until(() -> !results.isEmpty());
        return results;
    }

    @Test
    public void h5PayIsPaidOnlyOnItsSuccessUrl() throws Exception {
        Object[] paid = h5Pay("https%3A%2F%2Fpayapp.example%2Fcashier%3Forder%3DO1", "https://payapp.example/paySuccess?order=O1").get(0);
        assertTrue(((ReqResult) paid[0]).isSuccess());

        Object[] left = h5Pay("https%3A%2F%2Fpayapp.example%2Fcashier%3Forder%3DO1", "https://payapp.example/cashier/step2").get(0);
        assertEquals(-2, ((ReqResult) left[0]).getCode());
    }
}
