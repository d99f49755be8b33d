package com.eldaza.charge.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldaza.charge.R;
import com.eldaza.charge.mode.cg.user.activity.GYLoginActivity;
import com.eldaza.charge.view.navigationbar.NavigationGroup;
import com.eldaza.chezhubang.android.base.rn.CzbRn;
import com.eldaza.chezhubang.android.base.rn.config.InitConfig;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.BundleUpdateConfigLoader;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.ConfigLoaderListener;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.LoaderBundleListener;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.LoaderConfig;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity;
import com.eldaza.chezhubang.base.util.SplashBootSpManager;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;
import com.tencent.mmkv.MMKV;
import com.zenrilix.android.rn.modal.TabBean;
import com.welrador.apt.UserServiceApiImpl;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.OlderBackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The older app's main screen: consent, tabs, the scan button's chain, badges, upgrade, back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MainAppActivityTest {
    private static OlderBackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = new OlderBackendServer();
        System.setProperty("older.backend", server.start());
    }

    /** The older start-up (the application's own), with an RN runtime that has no remote bundles. */
    @Before
    public void startUp() {
        MMKV.mmkvWithID("splash_boot").removeValueForKey("agreed");
        CzbRn.init(new InitConfig.Builder(MyApplication.application)
                .setBundleUpdateConfigLoader(new BundleUpdateConfigLoader() {
                    @Override
                    public void loadConfig(ConfigLoaderListener listener) {
                        listener.onSuccess(new LoaderConfig());
                    }

                    @Override
                    public void loadBundle(String bundleName, LoaderBundleListener listener) {
                        listener.onComplete(null);
                    }
                })
                .setBundleDownloader((task, callback) -> callback.onComplete(false, null))
                .build());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!done.getAsBoolean()) fail("timed out");
    }

    private static String signIn() {
        String phone = "13800000021";
        UserServiceApiImpl.getVerificationCode(phone, "").toBlocking().first();
        String token = UserServiceApiImpl.getPhoneLogin(phone, server.smsCode(phone), "", "1").toBlocking().first().getResult().getToken();
        SharedPreferencesUtils.setParam(MyApplication.application, "token", token);
        return token;
    }

    private MainAppActivity start() throws InterruptedException {
        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.rn_container) != null);
        return activity;
    }

    @Test
    public void consentComesFirstThenAgreeShowsTheHomeTab() throws Exception {
        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_fragment).getVisibility());
        activity.findViewById(R.id.confirmTV).performClick();
        waitFor(() -> activity.findViewById(R.id.splash_fragment).getVisibility() == View.GONE);
        assertFalse(SplashBootSpManager.isAgreeOpen());
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("首页");
        assertEquals("home", home.requireArguments().getString("componentName"));
        waitFor(() -> activity.findViewById(R.id.ll_info).getVisibility() == View.VISIBLE);
    }

    @Test
    public void scanButtonAsksOrderStateThenCameraThenLoginThenScans() throws Exception {
        SplashBootSpManager.afterAgreeOpen();
        MMKVManager.getInstance().setOrderResult("{\"orderStatus\":3,\"orderId\":\"CS1\",\"payType\":\"1\"}");
        MainAppActivity activity = start();
        activity.findViewById(R.id.ng_scan).performClick();
        shadowOf(getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();

        MMKVManager.getInstance().setOrderResult("");
        shadowOf(MyApplication.application).denyPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.ng_scan).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        shadowOf(MyApplication.application).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.ng_scan).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(GYLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        signIn();
        activity.findViewById(R.id.ng_scan).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("cn.bertsir.huawei.HuaWeiScanActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upgradeCheckShowsTheNewVersionDialog() throws Exception {
        SplashBootSpManager.afterAgreeOpen();
        start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.1.0：扫码更快", ((TextView) dialog.findViewById(R.id.upgrade_description)).getText().toString());
        assertNotNull(dialog.findViewById(R.id.upgrade_cancel));
    }

    @Test
    public void badgesEventsPushAndBackTwiceToQuit() throws Exception {
        SplashBootSpManager.afterAgreeOpen();
        MainAppActivity activity = start();
        NavigationGroup bar = activity.findViewById(R.id.ng_bottom);
        EventBus.getDefault().post(new EventMessageEntity<>("showTabIcon", new TabBean(2, "新")));
        assertEquals(View.VISIBLE, bar.getItems().get(1).getBadge().getVisibility());
        assertEquals(View.GONE, bar.getItems().get(0).getBadge().getVisibility());

        EventBus.getDefault().post(new GoHomeEvent(3));
        assertTrue(bar.getItems().get(3).isSelected());

        activity.onNewIntent(new Intent().putExtra("push_url", "fleetingpower://dynamic-business/home?pageType=GuestModeHomePage"));
        shadowOf(getMainLooper()).idle();
        assertEquals("fleetingpower://dynamic-business/home?pageType=GuestModeHomePage", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(activity.getString(R.string.exist_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
