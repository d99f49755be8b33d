package com.cyrivia.android.acn;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrivia.android.acn.host.ShadowReactRootView;
import com.cyrivia.android.acn.push.AcnPush;
import com.cyrivia.taro.rn.RnPageActivity;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import standin.PublishServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    @BeforeClass
    public static void servers() throws Exception {
        File bundles = Files.createTempDirectory("bundles").toFile();
        PublishServer.makeBundle(bundles, "order", "1.0.0", "index.android.bundle", "order();");
        Start.localServers(bundles, "t1");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the URI through the router as the app does, and returns the result code. */
    private static int route(android.content.Context from, String uri) {
        int[] code = {0};
        new DefaultUriRequest(from, uri).onComplete(new OnCompleteListener() {
            @Override public void onSuccess(UriRequest request) { code[0] = 200; }
            @Override public void onError(UriRequest request, int resultCode) { code[0] = resultCode; }
        }).start();
        return code[0];
    }

    private static TextView text(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void tabLinkSelectsTheTabOfTheRunningMainActivity() {
        MainActivity main = (MainActivity) Start.launch("--user=t1").shown;
        assertEquals(200, route(main, "newlinkacn://tabs/message"));
        assertSame(main, Start.open(shadowOf(app()).getNextStartedActivity()).shown);
        assertEquals(0xFF2369FF, text(main.getWindow().getDecorView(), "消息").getCurrentTextColor());
        assertEquals(0xFFA2A2A8, text(main.getWindow().getDecorView(), "首页").getCurrentTextColor());

        assertEquals(404, route(main, "newlinkacn://tabs/nosuch"));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(0xFF2369FF, text(main.getWindow().getDecorView(), "消息").getCurrentTextColor());
    }

    @Test
    public void rnLinkOpensItsPageAndAnUnknownLinkIsNotFound() {
        MainActivity main = (MainActivity) Start.launch("--user=t1").shown;
        assertEquals(200, route(main, "newlinkacn://rn/order/detail?id=1"));
        assertTrue(Start.open(shadowOf(app()).getNextStartedActivity()).shown instanceof RnPageActivity);
        assertEquals("order", ShadowReactRootView.getModuleName());
        assertEquals("/order/detail?id=1", ShadowReactRootView.getAppProperties().getString("url"));

        assertEquals(404, route(main, "newlinkacn://nothing/here"));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void webLinksOpenWebActivityWhichRoutesAppLinksAndBlocksOtherSchemes() {
        WebActivity web = (WebActivity) Start.launch("newlinkacn://web?url=https://example.org/a&title=Hi").shown;
        assertEquals("Hi", text(web.getWindow().getDecorView(), "Hi").getText().toString());
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        assertEquals("https://example.org/a", shadowOf(view).getLastLoadedUrl());
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://example.org/b")));
        assertTrue(client.shouldOverrideUrlLoading(view, request("weixin://pay")));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(view, request("newlinkacn://rn/order/detail")));
        assertEquals(Uri.parse("newlinkacn://rn/order/detail"), shadowOf(app()).getNextStartedActivity().getData());
        web.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(web.isFinishing());

        assertTrue(Start.launch("https://example.org/").shown instanceof WebActivity);
        assertTrue(Start.launch("newlinkacn://web?url=ftp://example.org/").started.get(0).isFinishing());
    }

    @Test
    public void notificationTapOpensItsUrlOrTheMessageTab() {
        Start.launch("--user=t1");
        NotificationMessage message = new NotificationMessage();
        message.msgId = "m1";
        message.notificationExtras = "{\"jumpUrl\":\"newlinkacn://rn/order/detail?id=2\"}";
        JPushInterface.deliver(app(), AcnPush.CHANNEL_ACCOUNT, 1, message);
        message.msgId = "m2";
        message.notificationExtras = "{}";
        JPushInterface.deliver(app(), AcnPush.CHANNEL_ACCOUNT, 2, message);

        NotificationManager manager = app().getSystemService(NotificationManager.class);
        Map<Integer, String> expected = Map.of(1, "newlinkacn://rn/order/detail?id=2", 2, AcnPush.MESSAGE_TAB);
        for (Map.Entry<Integer, String> e : expected.entrySet()) {
            Notification notification = shadowOf(manager).getNotification(e.getKey());
            try {
                notification.contentIntent.send();
            } catch (Exception ex) {
                throw new AssertionError(ex);
            }
            Start.settle();
            Intent opened = shadowOf(app()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(e.getValue(), opened.getDataString());
        }
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
