package com.eldaza.chezhubang.android.base.rn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.eldaza.chezhubang.android.base.rn.bundleloader.BundleDownloader;
import com.eldaza.chezhubang.android.base.rn.config.InitConfig;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.BundleUpdateConfigLoader;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.ConfigLoaderListener;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.LoaderBundleListener;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.LoaderConfig;
import com.eldaza.chezhubang.android.base.rn.core.update.BundleUpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The container without the app, for a package that the local publish server never offers (the
 * tests in com.cyrivia.taro.rn run the rest from the app's start): a publish config and a
 * downloader stand in for the publish server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CzbRnTest {
    private static final String URL = "http://publish.test/home-";

    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, byte[]> server = new HashMap<>();
    private LoaderConfig config;

    @Before
    public void setUp() {
        publish("1.0.0", false);
        restart();
    }

    @Test
    public void infoJsonWithoutIndexFileEndsInErrorCallback() throws Exception {
        server.put(URL + "1.0.0", zip("{\"componentName\":\"home\",\"versionName\":\"1.0.0\"}"));
        assertEquals(5, mount());
    }

    @Test
    public void packageWithoutVersionNameLeavesNoFilesBehind() throws Exception {
        server.put(URL + "1.0.0", zip("{\"componentName\":\"home\"}"));
        mount();
        assertEquals(0, new File(app.getFilesDir(), "bundle-downloaded").list().length);
    }

    /** The publish server offers home at this version, with a valid zip behind its URL. */
    private void publish(String version, boolean force) {
        try {
            server.put(URL + version, zip("{\"componentName\":\"home\",\"versionName\":\"" + version
                    + "\",\"indexFileName\":\"index.android.bundle\",\"bundleHash\":\"" + md5(js(version)) + "\"}", version));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        config = new LoaderConfig();
        config.setEnable(true);
        config.addUpdateBundle("home", new LoaderConfig.BundleItem("home", URL + version, version, force));
    }

    /** A new process start: the config cached by the last start is gone. */
    private void restart() {
        ReflectionHelpers.setStaticField(BundleUpdateManager.class, "sInstance", null);
        CzbRn.init(new InitConfig.Builder(app)
                .setBundleUpdateConfigLoader(new BundleUpdateConfigLoader() {
                    @Override
                    public void loadConfig(ConfigLoaderListener listener) {
                        listener.onSuccess(config);
                    }

                    @Override
                    public void loadBundle(String bundleName, LoaderBundleListener listener) {
                        listener.onComplete(null);
                    }
                })
                .setBundleDownloader((task, callback) -> {
                    try (FileOutputStream out = new FileOutputStream(new File(task.getDownloadParentDir(), task.getDownloadFilename()))) {
                        out.write(server.get(task.getUrl()));
                        callback.onComplete(true, null);
                    } catch (Exception e) {
                        callback.onComplete(false, e);
                    }
                })
                .build());
    }

    /** Mounts home the way a page does and returns the error code the page is shown. */
    private int mount() {
        final int[] code = {0};
        Bundle props = new Bundle();
        props.putString("token", "t1");
        CzbRn.defaultInstance().createSurface(app).mount("home", props, new SurfaceCallback() {
            @Override
            public void onFirstContent(String bundleName) {
            }

            @Override
            public void onError(String bundleName, int errorCode, String reason) {
                code[0] = errorCode;
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (code[0] == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return code[0];
    }

    private static byte[] js(String version) {
        return ("console.log('home " + version + "');").getBytes();
    }

    private static byte[] zip(String info, String... version) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(bos)) {
            zos.putNextEntry(new ZipEntry("info.json"));
            zos.write(info.getBytes());
            zos.putNextEntry(new ZipEntry("index.android.bundle"));
            zos.write(js(version.length > 0 ? version[0] : "1.0.0"));
        }
        return bos.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
