package com.eldaza.charge.app;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.eldaza.charge.app.tasks.KdDownloader;
import com.eldaza.charge.mode.cg.user.activity.GYLoginActivity;
import com.eldaza.chezhubang.base.entity.common.LoginVerification;
import com.eldaza.charge.mode.promotions.activity.BaseWebActivity;
import com.eldaza.charge.mode.route.rn.KDMapStationReactPackage;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.RouteSearch;
import com.eldaza.chezhubang.android.base.rn.CzbRn;
import com.eldaza.chezhubang.android.base.rn.core.reacthost.ReactNativeHostProvider;
import com.eldaza.chezhubang.android.base.service.share.ShareManager;
import com.facebook.react.ReactPackage;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.util.SplashBootSpManager;
import com.eldaza.chezhubang.push.Push;
import com.eldaza.chezhubang.push.PushMessageReceiver;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.youzan.androidsdk.YouzanSDK;
import com.zenrilix.android.rn.container.ReactRootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older app shell: its start-up tasks as the older start-up runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class OlderShellTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> codes = new ArrayList<>();

    private void route(String uri) {
        new DefaultUriRequest(app, uri).onComplete(new OnCompleteListener() {
            @Override
            public void onSuccess(UriRequest request) {
                codes.add(CODE_SUCCESS);
            }

            @Override
            public void onError(UriRequest request, int resultCode) {
                codes.add(resultCode);
            }
        }).start();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MyApplication's own start-up, as Android starts it: the tasks that wait for consent run once the user agrees. */
    @Test
    public void tasksWaitForConsentThenSetUpPushShareShopX5AndAMap() throws Exception {
        assertEquals("", Push.getRegistrationId(app));
        assertNull(ShareManager.getInstance().getConfig());
        assertFalse(YouzanSDK.isReady());
        assertThrows(AMapException.class, () -> new RouteSearch(app));

        SplashBootSpManager.afterAgreeOpen();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Push.getRegistrationId(app).isEmpty());
        assertEquals("YOUR_WECHAT_APP_ID", ShareManager.getInstance().getConfig().getWeChatConfig().getAppId());
        assertTrue(YouzanSDK.isReady());
        assertEquals(Boolean.TRUE, QbSdk.getSettings().get("use_private_classloader"));
        assertTrue(QbSdk.getIsInitX5Environment());
        assertNotNull(new RouteSearch(app));

        NotificationMessage message = new NotificationMessage();
        message.msgId = "m1";
        message.notificationExtras = "{\"url\":\"fleetingpower://dynamic-business/mine\"}";
        new PushMessageReceiver().onNotifyMessageOpened(app, message);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.eldaza.charge.activity.MainAppActivity", opened.getComponent().getClassName());
        assertEquals("fleetingpower://dynamic-business/mine", opened.getStringExtra("push_url"));
    }

    @Test
    public void routerOpensRnPagesSendsPagesItLacksToNotFoundLoginPagesToLoginAndLinksToTheWebPage() {
        route("fleetingpower://dynamic-business/home?pageType=GuestModeHomePage");
        assertEquals(OnCompleteListener.CODE_SUCCESS, (int) codes.get(0));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ReactRootActivity.class.getName(), app.getPackageManager().resolveActivity(page, 0).activityInfo.name);
        assertEquals("/home", page.getData().getPath());

        route("fleetingpower://order/nosuch");
        assertEquals(OnCompleteListener.CODE_NOT_FOUND, (int) codes.get(1));
        assertEquals("页面不存在", ShadowToast.getTextOfLatestToast());

        String confirm = "fleetingpower://dynamic-business/ConfirmOrder?orderId=1&requireLogin=true";
        route(confirm);
        assertEquals(OnCompleteListener.CODE_FORBIDDEN, (int) codes.get(2));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(GYLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(confirm, ((LoginVerification) login.getSerializableExtra("loginVerification")).getSchemeUrl());

        route("https://example.org/a");
        assertEquals(OnCompleteListener.CODE_SUCCESS, (int) codes.get(3));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/a", web.getStringExtra("url"));
    }

    @Test
    public void startUpSetsUpCzbRnWithTheOlderPackages() {
        assertTrue(CzbRn.getInitConfig().getBundleDownloader() instanceof KdDownloader);
        boolean map = false;
        for (ReactPackage p : ReactNativeHostProvider.getInstance().get().getReactInstanceManager().getPackages()) {
            map |= p instanceof KDMapStationReactPackage;
        }
        assertTrue(map);
    }
}
