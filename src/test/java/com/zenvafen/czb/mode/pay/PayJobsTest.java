package com.zenvafen.czb.mode.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.android.acn.host.TestPromise;
import com.billy.cc.core.component.CCResult;
import com.cyrivia.easypay.core.ReqResult;
import com.cyrivia.easypay.core.shared.PayActivityForResultTaskExecutor;
import com.eldaza.charge.mode.cg.charge.router.caller.PayCaller;
import com.eldaza.charge.mode.cg.charge.ui.rechargedetail.ReChargeDetailActivity;
import com.eldaza.chezhubang.android.base.router.RxComponentCaller;
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity;
import com.eldaza.chezhubang.base.paymanager.pay.PayManager;
import com.eldaza.chezhubang.base.utils.JsonUtils;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.welrador.apt.UserServiceApiImpl;
import com.zenrilix.android.rn.pay.PayNativeModule;
import com.zenvafen.czb.mode.pay.bean.CreateOrderEntity;
import com.zenvafen.czb.mode.pay.bean.UniteOrderPayResult;
import com.zenvafen.czb.mode.pay.ui.DigitalPayModeDialog;
import com.zenvafen.czb.mode.pay.ui.PayWebActivity;
import com.zenvafen.czb.mode.pay.ui.RealPayActivity;
import com.zenvafen.czb.mode.pay.ui.YLJDActivity;
import com.zenvafen.czb.mode.pay.ui.ZxCallBackActivity;
import com.zenvafen.czb.mode.pay.ui.creditpaymentswitch.CreditPaymentSwitchActivity;
import com.unionpay.UPPayStandInActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    /** The answer of a component call, which comes back on the main looper. */
    private static CCResult answer(rx.Observable<CCResult> call) throws InterruptedException {
        List<CCResult> answers = new ArrayList<>();
        call.subscribe(answers::add);
        until(() -> !answers.isEmpty());
        return answers.get(0);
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
        until(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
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

    @Test
    public void rnCreditPayWithoutATokenResolvesNotAuthorised() throws Exception {
        PayNativeModule module = new PayNativeModule(new ReactApplicationContext(MyApplication.application));
        TestPromise promise = new TestPromise();
        module.creditPay(JavaOnlyMap.of("payType", "52", "param", "p"), promise);

        assertFalse(((ReadableMap) promise.await().value).getBoolean("result"));
    }

    private static List<Object[]> h5Pay(String url, String nextUrl) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> results = new ArrayList<>();
        PayManager.INSTANCE.pay("25", url, "O1", (result, resultStr) -> results.add(new Object[]{result, resultStr}));
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Activity bridge = started(host, YLJDActivity.class);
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

    @Test
    public void unionPayGoesThroughEasyPayAndComesBackCancelled_andAZxBankReturnCountsAsPaid() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<ReqResult> results = new ArrayList<>();
        PayManager.INSTANCE.pay("26", "{\"tn\":\"tnO1\"}", "O1", (result, resultStr) -> results.add(result));
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Activity bridge = started(host, YLJDActivity.class);
        Intent toProxy = shadowOf(bridge).getNextStartedActivityForResult().intent;
        shadowOf(bridge).getNextStartedActivity();
        Activity proxy = Robolectric.buildActivity(PayActivityForResultTaskExecutor.class, toProxy).setup().get();
        Intent toSdk = shadowOf(proxy).getNextStartedActivityForResult().intent;
        shadowOf(proxy).getNextStartedActivity();
        assertEquals("tnO1", toSdk.getStringExtra("tn"));
        Activity sdk = Robolectric.buildActivity(UPPayStandInActivity.class, toSdk).setup().get();
        shadowOf(proxy).receiveResult(toSdk, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        until(() -> !results.isEmpty());
        assertEquals(-2, results.get(0).getCode());
        assertTrue(bridge.isFinishing());

        // 中信: the bank app comes back through ZxCallBackActivity while the bridge waits
        PayManager.INSTANCE.pay("37", "{}", "O2", (result, resultStr) -> results.add(result));
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Activity zxBridge = started(host, YLJDActivity.class);
        assertEquals(1, results.size());
        Robolectric.buildActivity(ZxCallBackActivity.class).setup();
        until(() -> results.size() == 2);
        assertTrue(results.get(1).isSuccess());
        assertTrue(zxBridge.isFinishing());
    }

    @Test
    public void chargeTopUpOrdersThroughTheChargePayCaller() throws Exception {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayCaller caller = new RxComponentCaller(host).create(PayCaller.class);
        CCResult order = answer(caller.createDepositOrder("50", ""));
        assertTrue(order.isSuccess());
        String orderId = order.getDataItem("orderId");

        CCResult pay = answer(caller.orderPay(orderId, "50", "26"));
        UniteOrderPayResult reply = JsonUtils.fromJson((String) pay.getDataItem("data"), UniteOrderPayResult.class);
        assertEquals("{\"tn\":\"tn" + orderId + "\"}", reply.getResult().getParams());

        CCResult none = answer(caller.createDepositOrder("0", ""));
        assertEquals(203013, JsonUtils.fromJson(none.getErrorMessage(), CreateOrderEntity.class).getCode());
    }

    @Test
    public void creditPayAuthorisationThroughAlipayIsCancelledAndTheRowStaysUnauthorised() throws Exception {
        login();
        CreditPaymentSwitchActivity screen = Robolectric.buildActivity(CreditPaymentSwitchActivity.class).setup().get();
        LinearLayout rows = screen.findViewById(R.id.ll_credit_auth);
        until(() -> rows.getChildCount() == 2);
        assertEquals("支付宝  芝麻信用550分以上可用  去授权", ((TextView) rows.getChildAt(1)).getText().toString());

        rows.getChildAt(1).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(ReqResult.ResultCode.CANCEL.getMessage(), ShadowToast.getTextOfLatestToast());
        assertEquals("pay/creditPayAuth", server.calls.get(server.calls.size() - 1).get("path"));

        rows.getChildAt(0).performClick();  // 微信支付分: WeChat is not installed
        until(() -> ShadowToast.getTextOfLatestToast().endsWith("未安装微信"));
        assertEquals("微信支付分  先充电后付款  去授权", ((TextView) rows.getChildAt(0)).getText().toString());
    }

    /** Hears the pay outcomes as the pay's callers (top-up screen, unite-pay sheet, KDPay) do. */
    public static class Outcomes {
        final List<JSONObject> got = new ArrayList<>();

        @Subscribe
        public void on(EventMessageEntity<?> event) throws Exception {
            if ("unitePayState".equals(event.getType())) got.add(new JSONObject((String) event.getData()));
        }
    }

    @Test
    public void aCancelledUnionPayIsToldAsCancelled() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Outcomes outcomes = new Outcomes();
        EventBus.getDefault().register(outcomes);
        RealPayActivity.start(host, "26", "{\"tn\":\"tnO3\"}", null, "TO3", "PO3", "O3");
        RealPayActivity pay = started(host, RealPayActivity.class);
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Activity bridge = started(host, YLJDActivity.class);
        Intent toProxy = shadowOf(bridge).getNextStartedActivityForResult().intent;
        shadowOf(bridge).getNextStartedActivity();
        Activity proxy = Robolectric.buildActivity(PayActivityForResultTaskExecutor.class, toProxy).setup().get();
        Intent toSdk = shadowOf(proxy).getNextStartedActivityForResult().intent;
        Activity sdk = Robolectric.buildActivity(UPPayStandInActivity.class, toSdk).setup().get();
        shadowOf(proxy).receiveResult(toSdk, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        until(() -> !outcomes.got.isEmpty());
        EventBus.getDefault().unregister(outcomes);
        assertEquals(-2, outcomes.got.get(0).getInt("code"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void digitalRmbOnTheTopUpScreenPaysThroughAWalletsBankPageAndEnds() throws Exception {
        login();
        ReChargeDetailActivity screen = Robolectric.buildActivity(ReChargeDetailActivity.class).setup().get();
        RecyclerView methods = screen.findViewById(R.id.rv_payment_mode_list);
        until(() -> methods.getChildCount() == 4);
        methods.getChildAt(3).performClick();  // 数字人民币
        ((EditText) screen.findViewById(R.id.et_recharge_price)).setText("50");
        screen.findViewById(R.id.tv_confirm).performClick();

        until(() -> ShadowDialog.getLatestDialog() instanceof DigitalPayModeDialog);
        LinearLayout wallets = ShadowDialog.getLatestDialog().findViewById(R.id.ll_credit_auth);
        until(() -> wallets.getChildCount() == 2);
        wallets.getChildAt(0).performClick();  // 工商银行
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("32", server.calls.get(server.calls.size() - 1).get("payType"));
        RealPayActivity pay = started(screen, RealPayActivity.class);
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Activity bridge = started(screen, YLJDActivity.class);
        Intent toPage = shadowOf(bridge).getNextStartedActivityForResult().intent;
        shadowOf(bridge).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(PayWebActivity.class, toPage).setup().get();
        page.onBackPressed();
        shadowOf(bridge).receiveResult(toPage, shadowOf(page).getResultCode(), null);
        until(pay::isFinishing);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }
}
