package com.zenrilix.android.rn;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.cyrivia.android.acn.Start;
import com.cyrivia.android.acn.host.ShadowReactRootView;
import com.eldaza.chezhubang.android.base.rn.CzbRn;
import com.eldaza.chezhubang.android.base.rn.core.bundle.RnServiceManager;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zenrilix.android.rn.analysis.DataAnalysisNativeModule;
import com.zenrilix.android.rn.bar.StatusBarStyleRunnable;
import com.zenrilix.android.rn.player.MediaPlayerPackage;
import com.zenrilix.android.rn.player.MediaPlayerView;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.utils.ReactActivityManager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.PublishServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older RN pieces on the program's container CzbRn, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class OlderRnTest {
    private static final String ACTIVITY = "com.zenrilix.android.rn.container.ReactRootActivity";
    private static PublishServer server;

    @BeforeClass
    public static void servers() throws Exception {
        File bundles = Files.createTempDirectory("bundles").toFile();
        PublishServer.makeBundle(bundles, "invoice", "1.0.0", "index.android.bundle", "AppRegistry.registerComponent('invoice', () => Invoice);");
        PublishServer.makeBundle(bundles, "mine", "1.2.0", "index.android.bundle", "AppRegistry.registerComponent('mine', () => Mine);");
        server = Start.localServers(bundles, "t1");
    }

    @Test
    public void reactRootActivityHandsItsBundleToReactNativeElseShowsItsErrorText() {
        Start.launch(ACTIVITY, "fleetingpower://rn/invoice?id=7");
        assertEquals("invoice", ShadowReactRootView.getModuleName());
        assertEquals("fleetingpower://rn/invoice?id=7", ShadowReactRootView.getAppProperties().getString("url"));

        Activity shown = Start.launch(ACTIVITY, "fleetingpower://rn/nosuch").shown;
        TextView error = shown.findViewById(R.id.tv_info_error);
        assertEquals("加载失败", error.getText().toString());
        assertTrue(error.isShown());
    }

    /** The older app's own start-up (RnTask) asks the publish server of the app's RN setting. */
    @Test
    @Config(application = MyApplication.class)
    public void olderStartUpInstallsAPublishedBundleFromTheSetServerAndNoUnknownOne() {
        Start.launch(ACTIVITY, "fleetingpower://dynamic-business/mine?pageType=MinePage");
        assertEquals("1.2.0", RnServiceManager.getService().getBundleRecords().query("mine").getVersionName());
        assertEquals("mine", ShadowReactRootView.getModuleName());
        assertEquals("MinePage", Uri.parse(ShadowReactRootView.getAppProperties().getString("url")).getQueryParameter("pageType"));

        Activity shown = Start.launch(ACTIVITY, "fleetingpower://dynamic-business/nosuch").shown;
        assertNull(RnServiceManager.getService().getBundleRecords().query("nosuch"));
        assertTrue(shown.findViewById(R.id.tv_info_error).isShown());
    }

    @Test
    public void remoteBundleFromAUrlIsDeployedAndRecorded() throws Exception {
        Start.launch(ACTIVITY, "fleetingpower://rn/invoice");
        File dir = Files.createTempDirectory("remote").toFile();
        PublishServer.makeBundle(dir, "preview", "2.0.0", "index.android.bundle", "AppRegistry.registerComponent('preview', () => P);");
        PublishServer remote = new PublishServer(dir, "a", "b", "c");
        String base = remote.start();
        CountDownLatch done = new CountDownLatch(1);
        boolean[] ok = {false};
        CzbRn.deployRemoteBundle("preview", base + "bundles/preview-2.0.0.zip", null, "2.0.0", (name, success, msg) -> {
            ok[0] = success;
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        remote.stop();
        assertTrue(ok[0]);
        assertTrue(RnServiceManager.getService().getBundleRecords().query("preview").isDeploy());
        assertEquals("2.0.0", RnServiceManager.getService().getBundleRecords().query("preview").getVersionName());
    }

    @Test
    public void dataAnalysisTrackGoesToTracking() throws Exception {
        new DataAnalysisNativeModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
                .track("rn_click", JavaOnlyMap.of("page", "invoice"));
        List<JSONObject> events = SensorsDataAPI.sharedInstance().events;
        JSONObject last = events.get(events.size() - 1);
        assertEquals("rn_click", last.getString("event"));
        assertEquals("invoice", last.getString("page"));
    }

    @Test
    public void statusBarStyleOfTheScreenNamedByToken() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        String token = ReactActivityManager.getInstance().register(activity, activity).token;
        new StatusBarStyleRunnable(token, false).run();
        assertEquals(0xffffffff, activity.getWindow().getStatusBarColor());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void playerViewTakesItsUrlAndCommandsAndReportsToJs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext react = new ReactApplicationContext(activity);
        List<String> events = new ArrayList<>();
        ThemedReactContext themed = new ThemedReactContext(react, activity) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                return (T) new RCTEventEmitter() {
                    @Override
                    public void receiveEvent(int targetTag, String eventName, WritableMap event) {
                        events.add(eventName);
                    }

                    @Override
                    public void receiveTouches(String eventName, com.facebook.react.bridge.WritableArray touches, com.facebook.react.bridge.WritableArray changedIndices) {
                    }
                };
            }
        };
        ViewManager<MediaPlayerView, ?> manager = (ViewManager<MediaPlayerView, ?>) new MediaPlayerPackage().createViewManagers(react).get(0);
        assertEquals("KDPlayerView", manager.getName());
        MediaPlayerView view = manager.createView(5, themed, null, null, new JSResponderHandler());
        String url = "http://127.0.0.1/video.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("url", url)));
        SurfaceView surface = (SurfaceView) view.getChildAt(0);
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(surface.getHolder());
        shadowOf(Looper.getMainLooper()).idle();
        manager.receiveCommand(view, 1, new JavaOnlyArray());
        manager.receiveCommand(view, 2, new JavaOnlyArray());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onPlayPrepared", "onPlayStart", "onPlayPause"), events);

        // a new url prepares afresh (for 500 ms here), and a play before that ends is dropped
        String next = "http://127.0.0.1/next.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(next)), new ShadowMediaPlayer.MediaInfo(3000, 500));
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("url", next)));
        manager.receiveCommand(view, 1, new JavaOnlyArray());
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals(List.of("onPlayPrepared", "onPlayStart", "onPlayPause", "onPlayPrepared"), events);
    }
}
