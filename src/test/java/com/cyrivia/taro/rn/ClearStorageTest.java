package com.cyrivia.taro.rn;

import android.app.Application;
import android.content.Context;

import com.cyrivia.android.acn.KuaidianLeftovers;
import com.cyrivia.android.acn.Start;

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

/** RnHost.clearDownloads and the one-time clearing of the older RN container's storage. */
@RunWith(RobolectricTestRunner.class)
public class ClearStorageTest {
    private static PublishServer server;

    @BeforeClass
    public static void servers() throws Exception {
        File bundles = Files.createTempDirectory("bundles").toFile();
        PublishServer.makeBundle(bundles, "home", "1.0.0", "index.android.bundle", "AppRegistry.registerComponent('home', () => Home);");
        server = Start.localServers(bundles, "t1");
    }

    @Test
    public void clearsRemoveWhatTheyNameAndLeftoversGoOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File files = app.getFilesDir();
        Start.launch("--user=t1");
        assertTrue(new File(files, "bundles_0.72.5/home/1.0.0/index.android.bundle").exists());

        // the downloads go; the next start finds them gone and downloads again
        RnHost.INSTANCE.clearDownloads(app);
        assertFalse(new File(files, "bundles_0.72.5").exists());
        Start.newProcess();
        server.requests.clear();
        Start.launch("--user=t1");
        assertTrue(server.requests.contains("GET /bundles/home-1.0.0.zip"));

        // the app's start cleared the older container's storage once already: what is there now stays
        assertTrue(new File(files, "bundles_0.71.0").mkdirs());
        assertTrue(new File(files, "bundle-downloaded").isDirectory());
        app.getSharedPreferences("czb_rn_config", Context.MODE_PRIVATE).edit().putString("home", "1.0.0").commit();
        KuaidianLeftovers.INSTANCE.clearOnce(app);
        assertEquals(3, leftovers(app));

        // an install that has not cleared yet (no flag) clears all of it
        app.getSharedPreferences("acn_host", Context.MODE_PRIVATE).edit().clear().commit();
        KuaidianLeftovers.INSTANCE.clearOnce(app);
        assertEquals(0, leftovers(app));
        assertFalse(new File(files, "bundles_0.72.5").exists());
        assertFalse(app.getDatabasePath("db_bundle").exists());
    }

    /** How many of bundles_0.71.0, bundle-downloaded and the czb_rn_config preferences are there. */
    private static int leftovers(Application app) {
        int n = new File(app.getFilesDir(), "bundles_0.71.0").exists() ? 1 : 0;
        n += new File(app.getFilesDir(), "bundle-downloaded").exists() ? 1 : 0;
        return n + (app.getSharedPreferences("czb_rn_config", Context.MODE_PRIVATE).contains("home") ? 1 : 0);
    }
}
