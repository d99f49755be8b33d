package com.eldaza.charge.mode.promotions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.android.acn.Start;
import com.cyrivia.android.customerservice.CallActivity;
import com.eldaza.charge.mode.promotions.activity.BaseWebActivity;
import com.eldaza.charge.mode.promotions.component.ProviderWebFragmentMethod;
import com.eldaza.charge.mode.promotions.fragment.CarLifeFragment;
import com.eldaza.charge.mode.promotions.ui.dialog.TipsDialog;
import com.eldaza.charge.mode.promotions.ui.fleet.FleetRewardBean.ResultBean.NotaptainirtualFleetWeekAwardDetailDtosBean;
import com.eldaza.charge.mode.promotions.ui.fleet.FleetRewardDialog;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.util.SplashBootSpManager;
import com.eldaza.chezhubang.base.utils.AppUtil;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;
import com.eldaza.chezhubang.base.widget.webview.TbsBridgeWebView;
import com.ralmetra.webview.bridge.core.BridgeWebView;
import com.ralmetra.webview.bridge.core.BridgeWebViewClient;
import com.ralmetra.ui.activity.BaseWebViewActivity;
import com.sun.net.httpserver.HttpServer;
import com.welrador.apt.UserServiceApiImpl;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web container, its bridge and the promotions screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PromotionsTest {

    private static HttpServer pages;
    private static String page;

    @BeforeClass
    public static void servers() throws Exception {
        Start.localServers(Files.createTempDirectory("bundles").toFile());
        pages = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pages.createContext("/", e -> {
            byte[] html = "<html><title>活动</title><script>czbInfo.getVersionName()</script></html>".getBytes();
            e.sendResponseHeaders(200, html.length);
            e.getResponseBody().write(html);
            e.close();
        });
        pages.start();
        page = "http://127.0.0.1:" + pages.getAddress().getPort() + "/activity.html";
    }

    @AfterClass
    public static void stop() {
        pages.stop(0);
    }

    private static BaseWebActivity open(String url) {
        Activity shown = Start.launch(BaseWebActivity.class.getName(), "fleetingpower://web?title=T&url=" + android.net.Uri.encode(url)).shown;
        return (BaseWebActivity) shown;
    }

    private static WebView systemView(Activity activity) {
        return (WebView) ((TbsBridgeWebView) activity.findViewById(R.id.tw_content)).getView();
    }

    private static Object js(WebView view, String name, String method, Object... args) throws Exception {
        Object target = shadowOf(view).getJavascriptInterface(name);
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method)) return m.invoke(target, args);
        }
        throw new NoSuchMethodException(method);
    }

    /** The answer {code, message, result} that the page gets to its call of this bridge handler. */
    private static JSONObject call(WebView view, String handler, String data) throws Exception {
        js(view, TbsBridgeWebView.CHANNEL, "postMessage",
                "{\"handlerName\":\"" + handler + "\",\"data\":" + JSONObject.quote(data) + ",\"callbackId\":\"cb_" + handler + "\"}");
        shadowOf(Looper.getMainLooper()).idle();
        String evaluated = shadowOf(view).getLastEvaluatedJavascript();
        String quoted = evaluated.substring(evaluated.indexOf('(') + 1, evaluated.lastIndexOf(')'));
        JSONObject message = new JSONObject((String) new JSONTokener(quoted).nextValue());
        assertEquals("cb_" + handler, message.getString("responseId"));
        return new JSONObject(message.getString("responseData"));
    }

    @Test
    public void pageLoadsAndEachBridgeInterfaceAnswersItsCalls() throws Exception {
        MMKVManager.getInstance().setWhiteList("[\"" + page + "\"]");
        BaseWebActivity activity = open(page);
        WebView view = systemView(activity);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        assertEquals("T", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());

        assertEquals(AppUtil.getVersionName(activity), js(view, "czbInfo", "getVersionName"));
        assertEquals(MMKVManager.getInstance().getUserId(), js(view, "fleetin", "getUserId"));
        assertEquals("android", js(view, "czb", "getPlatform"));

        shadowOf(view).getWebViewClient().onPageFinished(view, page);
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("WebViewJavascriptBridge"));
        assertEquals(AppUtil.getVersionName(activity), call(view, "getAppInfo", "").getJSONObject("result").getString("version"));
        assertEquals(0, call(view, "getUserInfo", "").getInt("code"));
        call(view, "setRightMenu", "{\"isShow\":true}");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_right_iv).getVisibility());
        assertEquals(-1, call(view, "nosuch", "").getInt("code"));

        MMKVManager.getInstance().setWhiteList("");
        WebView other = systemView(open(page));
        assertNull(shadowOf(other).getJavascriptInterface("czbInfo"));
        shadowOf(other).getWebViewClient().onPageFinished(other, page);
        assertEquals(-1, call(other, "getUserInfo", "").getInt("code"));
    }

    @Test
    public void pageCallsCustomerServiceWithTheSignedInUsersToken() throws Exception {
        UserServiceApiImpl.getVerificationCode("13800000001", "").toBlocking().first();
        String token = UserServiceApiImpl.getPhoneLogin("13800000001", Start.olderBackend.smsCode("13800000001"), "", "1")
                .toBlocking().first().getResult().getToken();
        SharedPreferencesUtils.setParam(MyApplication.application, "token", token);
        SplashBootSpManager.afterAgreeOpen();
        shadowOf(MyApplication.application).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        BaseWebActivity activity = open(page);
        WebView view = systemView(activity);
        shadowOf(view).getWebViewClient().onPageFinished(view, page);

        assertEquals(0, call(view, "callCustomerService", "{\"showDialog\":false}").getInt("code"));
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(token, Start.olderBackend.calls.get(Start.olderBackend.calls.size() - 1).get("token"));
        // the options' account stays encrypted (no key is built in): the call screen says so and closes
        assertTrue(Robolectric.buildActivity(CallActivity.class, started).setup().get().isFinishing());
        assertEquals("缺少参数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageTypeLoadsTheLinkThatTheApiGivesForIt() {
        Activity shown = Start.launch(BaseWebActivity.class.getName(), "fleetingpower://web?type=202001").shown;
        assertEquals("https://h5.example.org/agreement/user.html", shadowOf(systemView(shown)).getLastLoadedUrl());
    }

    private static boolean[] sslError(WebView view, String url) {
        boolean[] outcome = new boolean[2];
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                outcome[0] = true;
            }

            @Override
            public void cancel() {
                outcome[1] = true;
            }
        };
        shadowOf(view).getWebViewClient().onReceivedSslError(view, handler,
                new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("a", "b", "c", "d"), url));
        return outcome;
    }

    @Test
    public void sslErrorShowsTipsDialogUnlessTheHostIsOnTheSafetyList() {
        MMKVManager.getInstance().setSafety("{\"yn\":1,\"list\":[\"https://safe.example.org/\"]}");
        BaseWebActivity safe = open("https://safe.example.org/a.html");
        assertTrue(sslError(systemView(safe), "https://safe.example.org/a.html")[0]);
        assertFalse(ShadowDialog.getLatestDialog() instanceof TipsDialog);

        BaseWebActivity other = open("https://other.example.org/a.html");
        boolean[] outcome = sslError(systemView(other), "https://other.example.org/a.html");
        assertFalse(outcome[0]);
        assertTrue(outcome[1]);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.reset();
        assertFalse(sslError(systemView(safe), "https://other.example.org/b.js")[0]);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog);
    }

    @Test
    public void paySuccessPageClosesTheContainerAndAlipayLinksOpenOutside() {
        BaseWebActivity activity = open(page);
        WebView view = systemView(activity);
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://release.example/paySuccess?id=1"));
        assertEquals(activity.getString(R.string.prt_pay_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        WebView fromAlipay = systemView(open(page + "?from=alipay"));
        assertFalse(shadowOf(fromAlipay).getWebViewClient().shouldOverrideUrlLoading(fromAlipay, page + "#next"));
        assertTrue(shadowOf(fromAlipay).getWebViewClient().shouldOverrideUrlLoading(fromAlipay, "alipays://platformapi/startapp?appId=1"));
        assertEquals("alipays://platformapi/startapp?appId=1", 
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        activity.getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commitNow();
        Start.settle();
        return activity;
    }

    @Test
    public void carLifeShowsTheSectionsAndBannerAndOpensALink() {
        AppCompatActivity activity = host(CarLifeFragment.newInstance());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(3, list.getAdapter().getItemCount());
        View wash = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_type_name);
            if (name != null && name.getText().toString().equals("车后服务")) {
                wash = ((ViewGroup) list.getChildAt(i).findViewById(R.id.ll_life_items)).getChildAt(0);
            }
        }
        assertEquals("洗车", ((TextView) wash).getText().toString());
        wash.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example.org/life/wash.html", next.getStringExtra("url"));

        // a tap on the banner opens its ad's link
        RecyclerView ads = (RecyclerView) ((com.youth.banner.Banner) activity.findViewById(R.id.bn_banner)).getViewPager2().getChildAt(0);
        ads.getChildAt(0).performClick();
        assertEquals("https://h5.example.org/ad/summer.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        int calls = Start.olderBackend.calls.size();
        ((com.ajguan.library.EasyRefreshLayout) activity.findViewById(R.id.easyRefresh)).autoRefresh();
        Start.settle();
        assertTrue(Start.olderBackend.calls.size() >= calls + 2);
    }

    @Test
    public void fleetRewardShowsOneCellPerRewardAndTheCaptainsOnlyWhenThereAreAny() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FleetRewardDialog dialog = new FleetRewardDialog(activity,
                Arrays.asList(new NotaptainirtualFleetWeekAwardDetailDtosBean("券", null), new NotaptainirtualFleetWeekAwardDetailDtosBean("积分", null)),
                Collections.emptyList());
        dialog.show();
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.rv_user_fleet_reward)).getAdapter().getItemCount());
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_captain_reward).getVisibility());
        dialog.findViewById(R.id.iv_fleet_reward_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void providedWebFragmentLoadsItsUrl() {
        Fragment fragment = new ProviderWebFragmentMethod().call(Robolectric.buildActivity(Activity.class).get(), page);
        AppCompatActivity activity = host(fragment);
        TbsBridgeWebView web = activity.findViewById(R.id.web_view);
        assertEquals(page, shadowOf((WebView) web.getView()).getLastLoadedUrl());
    }

    @Test
    public void ralmetraBridgeFetchesThePageQueueAndAnswersItsCalls() {
        BaseWebViewActivity activity = Robolectric.buildActivity(BaseWebViewActivity.class).setup().get();
        BridgeWebView bridge = new BridgeWebView(activity);
        bridge.registerHandler("echo", (data, callback) -> callback.onCallBack("re:" + data));
        bridge.setStartupMessage(null);
        BridgeWebViewClient client = new BridgeWebViewClient(bridge, activity);
        assertTrue(client.shouldOverrideUrlLoading(bridge, "yy://__QUEUE_MESSAGE__/"));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(bridge).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(bridge,
                "yy://return/_fetchQueue/[{\"handlerName\":\"echo\",\"data\":\"x\",\"callbackId\":\"c1\"}]"));
        String answer = shadowOf(bridge).getLastLoadedUrl();
        assertTrue(answer, answer.contains("c1") && answer.contains("re:x"));
        assertFalse(client.shouldOverrideUrlLoading(bridge, "https://example.org/"));
    }
}
