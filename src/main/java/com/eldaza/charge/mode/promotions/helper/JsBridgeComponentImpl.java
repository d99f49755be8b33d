package com.eldaza.charge.mode.promotions.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.eldaza.charge.mode.promotions.bean.AppMapNavigationEntity;
import com.eldaza.charge.mode.promotions.bean.CallCustomerServiceEntity;
import com.eldaza.charge.mode.promotions.bean.SubscribeEntity;
import com.eldaza.charge.mode.promotions.bean.SubscribePermissionEntity;
import com.eldaza.charge.mode.promotions.bridge.JsBridgeComponent;
import com.eldaza.charge.mode.promotions.bridge.JsRefresh;
import com.eldaza.chezhubang.base.cusmterservice.CustomerService;
import com.eldaza.chezhubang.base.utils.AppUtil;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;
import com.eldaza.chezhubang.base.widget.webview.TbsBridgeWebView;
import com.google.gson.Gson;
import com.zenrilix.android.service.share.entity.BaseShareEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The container's bridge handlers. A page calls them with
 * WebViewJavascriptBridge.callHandler(name, data, callback) and gets {code, message, result}
 * (code 0: done):
 * getAppInfo (version, platform), getUserInfo (token, userId, phone, nickName: only for a page
 * whose host is on the white list), setShare (BaseShareEntity; none hides the share button),
 * setRightMenu ({isShow, icon}), setSubscribe (SubscribeEntity), hideSubscribe, hideBack,
 * subscribePermission (SubscribePermissionEntity: whether notifications are on), appMapNavigation
 * (AppMapNavigationEntity: opens a map app), callCustomerService (CallCustomerServiceEntity: the
 * customer-service call with the signed-in user's token), closePage.
 */
public class JsBridgeComponentImpl implements JsBridgeComponent {

    private final Gson gson = new Gson();

    static String answer(int code, String message, Object result) {
        try {
            return new JSONObject().put("code", code).put("message", message).put("result", result == null ? "" : result).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private static String ok(Object result) {
        return answer(0, "success", result);
    }

    @Override
    public void setJsConfig(TbsBridgeWebView webView, JsRefresh refresh, Activity activity, boolean whiteListed) {
        webView.registerHandler("getAppInfo", (data, function) -> {
            try {
                function.onCallBack(ok(new JSONObject().put("version", AppUtil.getVersionName(activity)).put("platform", "android")));
            } catch (JSONException ignored) {
            }
        });
        webView.registerHandler("getUserInfo", (data, function) -> {
            if (!whiteListed) {
                function.onCallBack(answer(-1, "页面不在白名单内", null));
                return;
            }
            MMKVManager mmkv = MMKVManager.getInstance();
            try {
                function.onCallBack(ok(new JSONObject()
                        .put("token", SharedPreferencesUtils.getParam(activity, "token", ""))
                        .put("userId", mmkv.getUserId()).put("phone", mmkv.getPhone()).put("nickName", mmkv.getNickName())));
            } catch (JSONException ignored) {
            }
        });
        webView.registerHandler("setShare", (data, function) -> {
            BaseShareEntity share = TextUtils.isEmpty(data) ? null : gson.fromJson(data, BaseShareEntity.class);
            if (share == null || share.getShowTip() == 0) {
                refresh.controlShareHide();
            } else {
                refresh.controlShareShow(share);
            }
            function.onCallBack(ok(null));
        });
        webView.registerHandler("setRightMenu", (data, function) -> {
            JSONObject menu = json(data);
            refresh.setRightShow(menu.optBoolean("isShow"), menu.optString("icon"));
            function.onCallBack(ok(null));
        });
        webView.registerHandler("setSubscribe", (data, function) -> {
            SubscribeEntity subscribe = gson.fromJson(data, SubscribeEntity.class);
            if (subscribe == null) {
                function.onCallBack(answer(-1, "参数错误", null));
                return;
            }
            refresh.updateSubscribeStatus(subscribe.isShowHintView(), subscribe.isSubscribe(), subscribe.getHintTitle());
            function.onCallBack(ok(null));
        });
        webView.registerHandler("hideSubscribe", (data, function) -> {
            refresh.hideLeftTitleAndSubscribe();
            function.onCallBack(ok(null));
        });
        webView.registerHandler("hideBack", (data, function) -> {
            refresh.setLeftHide(true);
            function.onCallBack(ok(null));
        });
        webView.registerHandler("subscribePermission", (data, function) -> {
            SubscribePermissionEntity permission = gson.fromJson(data, SubscribePermissionEntity.class);
            boolean enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
            try {
                function.onCallBack(ok(new JSONObject().put("type", permission == null ? "" : permission.getType()).put("enabled", enabled ? "1" : "0")));
            } catch (JSONException ignored) {
            }
        });
        webView.registerHandler("appMapNavigation", (data, function) -> {
            AppMapNavigationEntity place = gson.fromJson(data, AppMapNavigationEntity.class);
            if (place == null) {
                function.onCallBack(answer(-1, "参数错误", null));
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:" + place.getLat() + "," + place.getLng() + "?q=" + Uri.encode(place.getName())));
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                function.onCallBack(answer(-1, "未安装地图应用", null));
                return;
            }
            activity.startActivity(intent);
            function.onCallBack(ok(null));
        });
        webView.registerHandler("callCustomerService", (data, function) -> {
            CallCustomerServiceEntity entity = gson.fromJson(TextUtils.isEmpty(data) ? "{}" : data, CallCustomerServiceEntity.class);
            CustomerService.Companion.call(entity.getShowDialog(), (String) SharedPreferencesUtils.getParam(activity, "token", ""));
            function.onCallBack(ok(null));
        });
        webView.registerHandler("closePage", (data, function) -> {
            function.onCallBack(ok(null));
            activity.finish();
        });
    }

    private static JSONObject json(String data) {
        try {
            return new JSONObject(TextUtils.isEmpty(data) ? "{}" : data);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void call(TbsBridgeWebView webView, String handler, String data) {
        if (webView != null) webView.callHandler(handler, data);
    }

    @Override
    public void qrScanResult(TbsBridgeWebView webView, Activity activity, String result) {
        call(webView, "qrScanResult", result);
    }

    @Override
    public void authCreditPayResultCallback(TbsBridgeWebView webView, Activity activity, String result) {
        call(webView, "authCreditPayResult", result);
    }

    @Override
    public void ralmeTraResultCallback(TbsBridgeWebView webView, Activity activity, String result) {
        call(webView, "openCCBWebPageResult", result);
    }

    @Override
    public void onExitFromCcbPage(TbsBridgeWebView webView, Activity activity, String result) {
        call(webView, "exitFromCCBPage", result);
    }

    @Override
    public void requestPaymentCb(TbsBridgeWebView webView, Activity activity, String result) {
        call(webView, "requestPaymentCb", result);
    }

    @Override
    public void onPaymentStart(TbsBridgeWebView webView, Activity activity, String result) {
        call(webView, "onPaymentStart", result);
    }

    @Override
    public void shareResult(TbsBridgeWebView webView, Activity activity, String result) {
        call(webView, "shareResult", result);
    }

    @Override
    public void payStatusFromApp(TbsBridgeWebView webView, Activity activity, String result) {
        call(webView, "payStatusFromApp", result);
    }

    @Override
    public void subscribeBtnClickCb(TbsBridgeWebView webView, Activity activity, String result) {
        call(webView, "subscribeBtnClickCb", result);
    }

    @Override
    public void rtMenuClickCb(TbsBridgeWebView webView) {
        call(webView, "rtMenuClickCb", "");
    }
}
