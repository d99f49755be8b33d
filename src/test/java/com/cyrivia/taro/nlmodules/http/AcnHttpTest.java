package com.cyrivia.taro.nlmodules.http;

import android.app.Application;
import android.widget.TextView;

import com.cyrivia.android.acn.Start;
import com.cyrivia.taro.nlmodules.user.AcnUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AcnHttpTest {

    @BeforeClass
    public static void servers() throws Exception {
        Start.localServers(Files.createTempDirectory("bundles").toFile(), "t1");
    }

    private static List<HttpResult> post(String path, int times) {
        List<HttpResult> results = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            AcnHttp.post(path, Map.of("registrationId", "r" + i, "appType", "ANDROID"), r -> { results.add(r); return Unit.INSTANCE; });
        }
        for (int i = 0; i < 100 && results.size() < times; i++) Start.settle();
        return results;
    }

    @Test
    public void invalidTokenLogsOutOnceAndRefusalsAndErrorsGiveTheirCodes() {
        Application app = RuntimeEnvironment.getApplication();
        Start.launch("--user=t1");
        while (shadowOf(app).getNextStartedActivity() != null) { }
        Start.backend.revokeToken("t1");
        for (HttpResult r : post("push/bindPush", 3)) assertEquals(401, r.getCode());
        assertNull(AcnUser.INSTANCE.getCurrent());
        assertEquals("登录已失效，请重新登录", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(AcnUser.LOGIN_URL, shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // another environment's key and secret: the backend refuses the signature
        AcnHttp.init("test01");
        HttpResult refused = post("push/bindPush", 1).get(0);
        assertEquals(403, refused.getCode());
        assertEquals("请求失败（403）", refused.getMessage());

        // an HTTP error and a network error give their codes and messages
        AcnHttp.init("prod");
        assertEquals(List.of(404, -1), List.of(post("no/such/path", 1).get(0).getCode(), network()));
    }

    @Test
    public void badBodyAndTimeoutGiveTheirCodes() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/bad", ex -> {
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write("<html>".getBytes());
            ex.close();
        });
        server.createContext("/slow", ex -> {
            try { Thread.sleep(35_000); } catch (InterruptedException e) { }
            ex.close();
        });
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        String backend = System.setProperty("acn.backend", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AcnHttp.init("prod");
        HttpResult bad = post("bad", 1).get(0), slow = post("slow", 1).get(0);
        assertEquals(List.of(-3, -2), List.of(bad.getCode(), slow.getCode()));
        assertEquals(List.of("请求失败，返回格式不对", "请求超时，请检查网络是否连接正常"), List.of(bad.getMessage(), slow.getMessage()));
        server.stop(0);
        System.setProperty("acn.backend", backend);
    }

    private static int network() {
        Start.backend.stop();
        HttpResult failed = post("push/bindPush", 1).get(0);
        assertEquals("请求失败，请检查网络是否已连接", failed.getMessage());
        return failed.getCode();
    }
}
