package com.cyrivia.taro.rn;

import android.content.Context;
import android.widget.TextView;

import com.cyrivia.android.acn.Start;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.jvm.functions.Function1;
import standin.PublishServer;

import static org.junit.Assert.assertEquals;

/** Each failure on the way to the first tab's page ends in RnView's error text, and a tap retries. */
@RunWith(RobolectricTestRunner.class)
public class RnFailuresTest {
    private static final String NO_BUNDLE = "没有这个业务包:没内置,发布系统也没有(5)\n点击重试";
    private static File bundles;

    @BeforeClass
    public static void servers() throws Exception {
        bundles = Files.createTempDirectory("bundles").toFile();
        Start.localServers(bundles, "t1");
    }

    @Test
    public void failuresEndInErrorTextAndATapRetries() throws Exception {
        PublishServer.makeBundle(bundles, "home", "1.0.0", "index.android.bundle", "AppRegistry.registerComponent('home', () => Home);");
        Function1<Context, RnSource> publish = RnHost.INSTANCE.getSource();
        String url = ((RnSource.Publish) publish.invoke(RuntimeEnvironment.getApplication())).getConfig().getConfigUrl();

        // no network: nothing listens where the config is asked for
        PublishServer gone = new PublishServer(bundles, "acn-android", "", "");
        String goneUrl = gone.start();
        gone.stop();
        RnHost.INSTANCE.setSource(context -> new RnSource.Publish(PublishConfig.Companion.of(goneUrl, "acn-android", "default", "", "")));
        assertEquals(NO_BUNDLE, start().getText().toString());

        // a bad reply: the server refuses an app it does not know (code 401)
        RnHost.INSTANCE.setSource(context -> new RnSource.Publish(PublishConfig.Companion.of(url, "other-app", "default", "", "")));
        assertEquals(NO_BUNDLE, start().getText().toString());

        // a bundle whose index does not have the hash in its info.json
        RnHost.INSTANCE.setSource(publish);
        zip("{\"componentName\":\"home\",\"versionName\":\"1.0.0\",\"indexFileName\":\"index.android.bundle\","
                + "\"bundleHash\":\"00000000000000000000000000000000\"}", "index.android.bundle");
        TextView error = start();
        assertEquals(NO_BUNDLE, error.getText().toString());

        // a tap retries: now a bundle with an entry outside its folder
        zip("{\"componentName\":\"home\",\"versionName\":\"1.0.0\",\"indexFileName\":\"index.android.bundle\"}",
                "../index.android.bundle", "index.android.bundle");
        error = tap(error);
        assertEquals(NO_BUNDLE, error.getText().toString());

        // a tap with a good bundle there: it is installed, and the page fails to start (JS-engine stand-in)
        PublishServer.makeBundle(bundles, "home", "1.0.0", "index.android.bundle", "AppRegistry.registerComponent('home', () => Home);");
        assertEquals("业务包跑不起来(8)\n点击重试", tap(error).getText().toString());
    }

    /** A new start of the app with a user signed in; the first tab's error text. */
    private static TextView start() {
        Start.newProcess();
        return Start.rnError(Start.launch("--user=t1").shown.getWindow().getDecorView());
    }

    private static TextView tap(TextView error) {
        error.performClick();
        Start.settle();
        return Start.rnError(error.getRootView());
    }

    /** home-1.0.0.zip with this info.json and a file "x" at each of the entries. */
    private static void zip(String info, String... entries) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(bundles, "home-1.0.0.zip")))) {
            out.putNextEntry(new ZipEntry("info.json"));
            out.write(info.getBytes(StandardCharsets.UTF_8));
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write("x".getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
