package com.eldaza.chezhubang.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.datatrack.TrackManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import com.eldaza.chezhubang.base.cache.CacheResult;
import com.eldaza.chezhubang.base.comm.dialog.ICallBack;
import com.eldaza.chezhubang.base.utils.DialogUtils;
import com.eldaza.chezhubang.base.cache.RxCacheHandler;
import com.eldaza.chezhubang.base.cache.disk.RxDiskCacheHandler;
import com.eldaza.chezhubang.base.cache.memory.RxMemoryCacheHandler;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.http.RetrofitClient;
import com.eldaza.chezhubang.base.http.interceptor.AuthIntercepter;
import com.eldaza.chezhubang.base.http.interceptor.param.CommonParamInterceptor;
import com.eldaza.chezhubang.base.widget.SmartRecyclerView;
import com.eldaza.chezhubang.base.widget.dialog.DialogBuilder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;
import rx.observers.TestSubscriber;
import standin.OlderBackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older base library under its own application, MyApplication. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BaseLibraryTest {

    interface Api {
        @FormUrlEncoded
        @POST("user/info")
        Observable<BaseEntity> info(@Field("userId") String userId);
    }

    private static OlderBackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = new OlderBackendServer();
        System.setProperty("older.backend", server.start());
    }

    @AfterClass
    public static void stop() {
        System.clearProperty("older.backend");
    }

    @Test
    public void httpStackSignsTheCommonParamsAndTurnsAFailedCallIntoItsErrorReply() {
        Api api = RetrofitClient.getDefaultRxClient().create(Api.class);
        BaseEntity reply = api.info("u1").toBlocking().first();
        // signed and complete, so the stand-in gets as far as the path, which it does not serve
        assertEquals(404, reply.getCode());
        Map<String, String> call = server.calls.get(0);
        assertEquals("user/info", call.get("path"));
        assertEquals("u1", call.get("userId"));
        assertEquals("ajd_app_android", call.get("app_key"));
        assertEquals("android", call.get("app_terminal"));

        server.stop();
        BaseEntity failed = api.info("u1").toBlocking().first();
        assertEquals(500, failed.getCode());
        assertEquals("网络请求失败，请检查网络配置！", failed.getMessage());
    }

    @Test
    public void multipartUploadLeavesTheInterceptorsAsFormData() throws Exception {
        com.blankj.utilcode.util.Utils.init(MyApplication.application);
        Request[] sent = {null};
        // the interceptors in RetrofitClient's order, then one that takes the request in place of the network
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CommonParamInterceptor()).addInterceptor(new AuthIntercepter())
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(sent[0]).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(null, "")).build();
                }).build();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("stationId", "S1").build();
        client.newCall(new Request.Builder().url("http://127.0.0.1/services/charge/uploadPic").post(body).build()).execute();
        assertEquals(MultipartBody.FORM, ((MultipartBody) sent[0].body()).type());
    }

    @Test
    public void eachOrderStatusDialogClosesItself() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DialogUtils.OrderStatusCallback callback = new DialogUtils.OrderStatusCallback() {
            @Override public void left() { }
            @Override public void right() { }
        };
        Dialog first = DialogUtils.showOrderStatusDialog(activity, 1, callback);
        Dialog second = DialogUtils.showOrderStatusDialog(activity, 3, callback);
        first.findViewById(R.id.iv_close).performClick();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
    }

    @Test
    public void trackManagerHandsItsEventsToTheAnalyticsSdk() throws Exception {
        TrackManager.INSTANCE.systemShare("充电优惠", "https://example.org/s");
        JSONObject event = SensorsDataAPI.sharedInstance().events.get(SensorsDataAPI.sharedInstance().events.size() - 1);
        assertEquals("sys_share", event.getString("event"));
        assertEquals("充电优惠", event.getString("share_theme_name"));
        assertEquals("https://example.org/s", event.getString("share_link"));
    }

    @Test
    public void diskCacheReturnsWhatItStoredUntilItExpires() throws Exception {
        RxCacheHandler cache = RxDiskCacheHandler.get(RuntimeEnvironment.getApplication());
        cache.put("k", "v", 1).toBlocking().first();
        CacheResult<String> hit = cache.getAsString("k").toBlocking().first();
        assertTrue(hit.isSuccess());
        assertEquals("v", hit.getResult());
        Thread.sleep(1100);
        assertFalse(cache.getAsString("k").toBlocking().first().isSuccess());
        assertFalse(cache.getAsJSONObject("k", Object.class).toBlocking().first().isSuccess());
    }

    @Test
    public void aDiskCacheKeepsItsStoreWhenAnotherIsOpened() {
        RxCacheHandler first = RxDiskCacheHandler.get(RuntimeEnvironment.getApplication(), "u1");
        first.put("k", "v").toBlocking().first();
        RxDiskCacheHandler.get(RuntimeEnvironment.getApplication(), "u2");
        assertEquals("v", first.getAsString("k").toBlocking().first().getResult());
    }

    @Test
    public void memoryCacheObservablesComplete() {
        RxCacheHandler cache = RxMemoryCacheHandler.get();
        TestSubscriber<CacheResult> done = new TestSubscriber<>();
        Observable.<CacheResult>concat(cache.put("k", "v"), cache.getAsString("k")).subscribe(done);
        done.assertCompleted();
        assertEquals("v", done.getOnNextEvents().get(1).getResult());
    }

    @Test
    public void dialogsShowTheirTextsAndCallBackTheirButtons() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        int[] clicked = {0};
        new DialogBuilder(activity).setTitle("提示").setMessage("确定删除吗？")
                .setConfirmButton("确定", (d, which) -> clicked[0] = which).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertEquals("提示", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertEquals("确定删除吗？", ((TextView) root.findViewById(R.id.desc)).getText().toString());
        root.findViewById(R.id.sure).performClick();
        assertEquals(-1, clicked[0]);
        assertFalse(dialog.isShowing());
        assertNotNull(MyApplication.application);

        String[] side = {""};
        DialogUtils.showTwoBtnWithTitle(activity, "退出登录", "确定退出吗？", "取消", "退出", new ICallBack.TwoCallBack() {
            @Override public void clickLeft() { side[0] = "left"; }
            @Override public void clickRight() { side[0] = "right"; }
        });
        root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("退出登录", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("退出", ((TextView) root.findViewById(R.id.tv_right)).getText().toString());
        root.findViewById(R.id.rl_right).performClick();
        assertEquals("right", side[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void locationTipAsksForThePermissionTheFirstTimeAndOpensTheSettingsAfter() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SmartRecyclerView list = new SmartRecyclerView(activity);
        list.showLocationErrorView();
        list.findViewById(R.id.tv_startLocation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTV).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        list.showLocationErrorView();
        list.findViewById(R.id.tv_startLocation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTV).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
