package com.eldaza.chezhubang.base.cusmterservice;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.cyrivia.android.customerservice.CallActivity;
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.util.SplashBootSpManager;
import com.welrador.apt.UserServiceApiImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.OlderBackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older app's customer-service entry: options from the older API, then the call screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CustomerServiceTest {

    @Test
    public void callFetchesTheOptionsAndOpensTheCallScreenWhoseAccountStaysHidden() throws Exception {
        OlderBackendServer server = new OlderBackendServer();
        System.setProperty("older.backend", server.start());
        UserServiceApiImpl.getVerificationCode("13800000001", "").toBlocking().first();
        ResponsePhoneLoginEntity login = UserServiceApiImpl.getPhoneLogin("13800000001", server.smsCode("13800000001"), "", "1").toBlocking().first();
        String token = login.getResult().getToken();

        // the user has agreed to the privacy terms and allowed the microphone and the overlay
        SplashBootSpManager.afterAgreeOpen();
        shadowOf(MyApplication.application).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        CustomerService.Companion.call(false, token);
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull(started);
        Map<String, String> request = server.calls.get(server.calls.size() - 1);
        assertEquals("v3/user/family/linphone/config/get", request.get("path"));
        assertEquals(token, request.get("token"));
        assertEquals("127.0.0.1:5060", started.getStringExtra(CallActivity.EXTRA_KEY_DOMAIN));
        assertEquals("4008", started.getStringExtra(CallActivity.EXTRA_KEY_NUMBER));
        assertEquals("13800000001", started.getStringExtra(CallActivity.EXTRA_KEY_FROM_NUMBER));

        // the account and password come encrypted and no key is built in: the screen says so and closes
        assertEquals("", started.getStringExtra(CallActivity.EXTRA_KEY_ACCOUNT));
        CallActivity call = Robolectric.buildActivity(CallActivity.class, started).setup().get();
        assertEquals("缺少参数", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
        server.stop();
    }
}
