package com.cyrivia.taro.rn;

import com.cyrivia.android.acn.Start;
import com.cyrivia.android.acn.host.ShadowCatalystInstanceImpl;
import com.cyrivia.android.acn.host.ShadowReactRootView;
import com.eldaza.chezhubang.android.base.rn.core.bundle.RnServiceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import standin.PublishServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login page that the app opens without a user, from the bundle built in under assets/czbbundle. */
@RunWith(RobolectricTestRunner.class)
public class BuiltinBundlesTest {
    private static File bundles;
    private static PublishServer server;

    @BeforeClass
    public static void servers() throws Exception {
        bundles = Files.createTempDirectory("bundles").toFile();
        server = Start.localServers(bundles);
    }

    @Test
    public void builtInBundleIsDeployedUntilTheServerHasANewerOne() throws Exception {
        String builtIn = new File(RuntimeEnvironment.getApplication().getFilesDir(),
                "bundles_0.72.5/login/1.0.0/index.android.bundle").getAbsolutePath();
        // the publish server has no login: the built-in one is deployed and mounted
        assertEquals("业务包跑不起来(8)\n点击重试", error(Start.launch()));
        assertEquals(builtIn, ShadowCatalystInstanceImpl.getLoadedScript());
        assertEquals("login", ShadowReactRootView.getModuleName());
        assertEquals("/login/index", ShadowReactRootView.getAppProperties().getString("url"));
        assertTrue(RnServiceManager.getService().getBundleRecords().query("login").isDeploy());
        assertFalse(server.requests.toString().contains("GET"));

        // a newer one (not forced): the built-in one is shown now, the newer one downloaded for later
        PublishServer.makeBundle(bundles, "login", "1.1.0", "index.android.bundle", "AppRegistry.registerComponent('login', () => Login);");
        Start.newProcess();
        assertEquals("业务包跑不起来(8)\n点击重试", error(Start.launch()));
        assertEquals(builtIn, ShadowCatalystInstanceImpl.getLoadedScript());
        assertTrue(server.requests.contains("GET /bundles/login-1.1.0.zip"));
        assertEquals("1.1.0", RnServiceManager.getService().getBundleRecords().query("login").getVersionName());
    }

    private static String error(Start.Screens screens) {
        return Start.rnError(screens.shown.getWindow().getDecorView()).getText().toString();
    }
}
