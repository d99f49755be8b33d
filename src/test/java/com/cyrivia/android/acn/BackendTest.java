package com.cyrivia.android.acn;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.cyrivia.taro.nlmodules.user.AcnUser;
import com.cyrivia.taro.nlmodules.user.AcnUserInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    @BeforeClass
    public static void servers() throws Exception {
        Start.localServers(Files.createTempDirectory("bundles").toFile(), "t1", "t2");
        Start.backend.setSplashConfig(Map.of("image", "https://example.org/splash.png"));
    }


    @Test
    public void signedInUserBindsItsPushIdAndTheSplashConfigIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        Start.settle();
        assertEquals("{\"image\":\"https:\\/\\/example.org\\/splash.png\"}",
                app.getSharedPreferences("acn_splash", Context.MODE_PRIVATE).getString("config", null));

        Start.launch("--user=t1");
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals("user_service", notifications.getNotificationChannel("finance").getGroup());
        assertEquals("user_service", notifications.getNotificationChannel("account").getGroup());
        String rid = JPushInterface.getRegistrationID(app);
        assertEquals(List.of(rid), Start.backend.boundRegistrationIds("t1"));
        // a new user after a logout is bound too
        AcnUser.logout();
        AcnUser.save(new AcnUserInfo("t2", "", null, null, null, null, null));
        Start.settle();
        assertEquals(List.of(rid), Start.backend.boundRegistrationIds("t2"));
    }
}
