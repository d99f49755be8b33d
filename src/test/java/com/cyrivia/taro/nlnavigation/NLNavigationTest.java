package com.cyrivia.taro.nlnavigation;

import android.app.Activity;
import android.app.Application;

import com.cyrivia.android.acn.MainActivity;
import com.cyrivia.android.acn.Start;
import com.cyrivia.android.acn.host.JsModules;
import com.cyrivia.android.acn.host.ShadowReactRootView;
import com.cyrivia.android.acn.host.TestPromise;
import com.cyrivia.taro.nlmodules.user.AcnUser;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.PublishServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NLNavigationTest {

    private static NativeNLNavigationSpec navigation;
    private static Application app;

    @BeforeClass
    public static void servers() throws Exception {
        File bundles = Files.createTempDirectory("bundles").toFile();
        PublishServer.makeBundle(bundles, "order", "1.0.0", "index.android.bundle", "order();");
        Start.localServers(bundles, "t1");
    }

    private static TestPromise call(java.util.function.Consumer<TestPromise> method) throws InterruptedException {
        TestPromise promise = new TestPromise();
        method.accept(promise);
        return promise.await();
    }

    /** JS pushes a path from page pageId; returns the started intent's data. */
    private static String push(String pageId, String url) throws InterruptedException {
        assertNull(call(p -> navigation.push(pageId, url, p)).code);
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    /** Opens an RN page as JS does and returns it with its page token. */
    private static Activity page(List<String> tokens) throws InterruptedException {
        assertNull(call(p -> navigation.push("", "/order/detail", p)).code);
        Activity page = Start.open(shadowOf(app).getNextStartedActivity()).shown;
        tokens.add(ShadowReactRootView.getAppProperties().getString("token"));
        return page;
    }

    @Test
    public void pushAndReplaceOpenMappedPathsAndThePopsCloseAllButTheRoot() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Activity main = Start.launch("--user=t1").shown;
        assertTrue(main instanceof MainActivity);
        navigation = JsModules.get(new ReactApplicationContext(app), "NLNavigation");

        assertEquals("newlinkacn://tabs/home", push("", "/tabs/home"));
        assertEquals(AcnUser.LOGIN_URL, push("", "/login/index"));
        assertEquals("newlinkacn://rn/order/detail?id=1", push("", "/order/detail?id=1"));
        assertEquals("https://example.org/", push("", "https://example.org/"));
        assertEquals("UNSUPPORTED", call(p -> navigation.push("", "weixin://pay", p)).code);

        List<String> tokens = new ArrayList<>();
        Activity p1 = page(tokens), p2 = page(tokens), p3 = page(tokens);
        // replace opens the new page and closes the one that asked
        assertNull(call(p -> navigation.replace(tokens.get(2), "/order/other", p)).code);
        assertEquals("newlinkacn://rn/order/other", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(p3.isFinishing());
        assertNull(call(p -> navigation.popSelf(tokens.get(1), p)).code);
        assertTrue(p2.isFinishing());
        assertNull(call(p -> navigation.pop("", 5, p)).code);
        assertTrue(p1.isFinishing());
        assertFalse(main.isFinishing());

        Activity p4 = page(tokens), p5 = page(tokens), p6 = page(tokens);
        assertNull(call(p -> navigation.popTo("", 1, p)).code);
        assertFalse(p4.isFinishing());
        assertTrue(p5.isFinishing() && p6.isFinishing());
        assertNull(call(p -> navigation.popSection(tokens.get(3), 3, p)).code);
        assertTrue(p4.isFinishing());
        assertFalse(main.isFinishing());
    }
}
