package com.cyrivia.android.acn;

import android.app.Application;

import com.cyrivia.android.acn.host.JsModules;
import com.cyrivia.android.acn.host.ShadowReactRootView;
import com.cyrivia.android.acn.host.TestPromise;
import com.cyrivia.taro.nlmodules.user.AcnUser;
import com.cyrivia.taro.nlmodules.user.NativeUserSpec;
import com.cyrivia.taro.rn.RnPageActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import standin.PublishServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void servers() throws Exception {
        File bundles = Files.createTempDirectory("bundles").toFile();
        PublishServer.makeBundle(bundles, "login", "1.0.0", "index.android.bundle", "login();");
        Start.localServers(bundles, "t2");
    }

    @Test
    public void loginPageSignsInOpensTheTabsAndDropsRepeatedOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RnPageActivity login = (RnPageActivity) Start.launch().shown;
        assertEquals("login", ShadowReactRootView.getModuleName());
        assertEquals("/login/index", ShadowReactRootView.getAppProperties().getString("url"));

        // a second open while the login page shows is dropped; back moves the task back
        AcnUser.openLoginPage(login, false);
        assertNull(shadowOf(app).getNextStartedActivity());
        login.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shadowOf(login).isTaskMovedToBack());

        // JS signs in on the login page: the user is saved and the tabs replace the login page
        ReactApplicationContext context = new ReactApplicationContext(app);
        context.onHostResume(login);
        NativeUserSpec user = JsModules.get(context, "User");
        TestPromise signedIn = new TestPromise();
        user.setUser(JavaOnlyMap.of("token", "t2", "mobile", "13800000000"), signedIn);
        signedIn.await();
        assertEquals("t2", AcnUser.INSTANCE.getCurrent().getToken());
        assertTrue(Start.open(shadowOf(app).getNextStartedActivity()).shown instanceof MainActivity);
        assertTrue(login.isFinishing());

        // logout opens the login page again; another open within two seconds is dropped
        AcnUser.logout();
        assertEquals(AcnUser.LOGIN_URL, shadowOf(app).getNextStartedActivity().getDataString());
        AcnUser.openLoginPage(app, false);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
