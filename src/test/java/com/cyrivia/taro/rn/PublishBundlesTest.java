package com.cyrivia.taro.rn;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.cyrivia.android.acn.Start;
import com.cyrivia.android.acn.host.ShadowCatalystInstanceImpl;
import com.cyrivia.android.acn.host.ShadowReactRootView;
import com.eldaza.chezhubang.android.base.rn.core.bundle.RnServiceManager;
import com.eldaza.chezhubang.android.base.rn.core.bundle.records.BundleRecords;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.PublishServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Publish mode from the app's start: the first tab's bundle from the local publish server. */
@RunWith(RobolectricTestRunner.class)
public class PublishBundlesTest {
    private static final String CONFIG = "POST /v3/publish/bundle/getUpdateBundles";
    private static File bundles;
    private static PublishServer server;

    @BeforeClass
    public static void servers() throws Exception {
        bundles = Files.createTempDirectory("bundles").toFile();
        PublishServer.makeBundle(bundles, "home", "1.0.0", "index.android.bundle", "AppRegistry.registerComponent('home', () => Home);");
        server = Start.localServers(bundles, "t1");
    }

    @Test
    public void tabBundleIsDownloadedInstalledMountedAndUsedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("业务包跑不起来(8)\n点击重试", error(Start.launch("--user=t1")));
        assertEquals(List.of(CONFIG, "GET /bundles/home-1.0.0.zip"), server.requests);
        assertEquals(bundleFile("1.0.0"), ShadowCatalystInstanceImpl.getLoadedScript());
        assertEquals("home", ShadowReactRootView.getModuleName());
        Bundle props = ShadowReactRootView.getAppProperties();
        assertEquals("tab-home", props.getString("token"));
        assertEquals("index", props.getString("url"));
        BundleRecords.Item item = RnServiceManager.getService().getBundleRecords().query("home");
        assertTrue(item.isDeploy());
        assertEquals("1.0.0", item.getVersionName());
        assertEquals("1.0.0", app.getSharedPreferences("czb_rn_config", Context.MODE_PRIVATE).getString("home", null));

        // a second start: the installed bundle, no download
        assertEquals("业务包跑不起来(8)\n点击重试", start());
        assertEquals(List.of(CONFIG), server.requests);

        // a forced update replaces it
        PublishServer.makeBundle(bundles, "home", "1.1.0", "index.android.bundle", "AppRegistry.registerComponent('home', () => Home2);");
        server.forced.add("home");
        assertEquals("业务包跑不起来(8)\n点击重试", start());
        assertEquals(List.of(CONFIG, "GET /bundles/home-1.1.0.zip"), server.requests);
        assertEquals(bundleFile("1.1.0"), ShadowCatalystInstanceImpl.getLoadedScript());

        // a module the publish server disables is not shown
        server.disabled.add("home");
        assertEquals("这个业务包被发布系统关掉了(7)\n点击重试", start());
        assertEquals(List.of(CONFIG), server.requests);
    }

    /** A new start of the app with a user signed in; the first tab's error text. */
    private static String start() {
        Start.newProcess();
        server.requests.clear();
        return error(Start.launch("--user=t1"));
    }

    private static String error(Start.Screens screens) {
        return Start.rnError(screens.shown.getWindow().getDecorView()).getText().toString();
    }

    private static String bundleFile(String version) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "bundles_0.72.5/home/" + version + "/index.android.bundle").getAbsolutePath();
    }
}
