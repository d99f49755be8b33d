package com.cyrivia.taro.rn;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.cyrivia.android.acn.MainActivity;
import com.cyrivia.android.acn.Start;
import com.cyrivia.android.acn.host.ShadowReactRootView;
import com.cyrivia.taro.nlmodules.user.AcnUser;
import com.cyrivia.taro.nlmodules.user.AcnUserInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

import standin.PublishServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Metro mode (a debug build's source): the host handed to React Native's dev support. The hosts
 * are local ports that nothing listens on.
 */
@RunWith(RobolectricTestRunner.class)
public class MetroTest {
    private static PublishServer server;

    @BeforeClass
    public static void servers() throws Exception {
        server = Start.localServers(Files.createTempDirectory("bundles").toFile(), "t1");
        RnHost.INSTANCE.setSource(context -> new RnSource.Metro(null));
    }

    @Test
    public void hostComesFromTheExtraElseTheStoredHostElseLocalhost() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        AcnUser.save(new AcnUserInfo("t1", "", null, null, null, null, null));
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("metroHost", "127.0.0.1:1")).setup();
        Start.settle();
        assertTrue(RnHost.INSTANCE.getMetro());
        assertTrue(sourceUrl().startsWith("http://127.0.0.1:1/debug-entry.bundle?"));
        assertEquals("home", ShadowReactRootView.getModuleName());
        Bundle props = ShadowReactRootView.getAppProperties();
        assertEquals("tab-home", props.getString("token"));
        assertEquals("index", props.getString("url"));

        prefs.edit().putString("debug_http_host", "127.0.0.1:2").commit();
        Start.newProcess();
        Start.launch("--user=t1");
        assertTrue(sourceUrl().startsWith("http://127.0.0.1:2/"));

        prefs.edit().remove("debug_http_host").commit();
        Start.newProcess();
        Start.launch("--user=t1");
        assertTrue(sourceUrl().startsWith("http://localhost:8081/"));
        // no remote config, no download
        assertEquals(0, server.requests.size());
    }

    /** Where React Native's dev support fetches the JS from. */
    private static String sourceUrl() {
        return RnHost.INSTANCE.getInstanceManager().getDevSupportManager().getSourceUrl();
    }
}
