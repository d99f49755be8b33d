package com.zenrilix.android.service.share.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity;
import com.zenrilix.android.service.share.entity.BaseShareEntity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares a page to WeChat: the text and link go to WeChat's share screen. The result is posted as
 * the EventBus message "wxShareResult" (code 0 handed over, -1 WeChat is not installed).
 */
public class CallShareUtils {

    public static final CallShareUtils INSTANCE = new CallShareUtils();
    static final String WECHAT = "com.tencent.mm";

    /** scene 1 a chat, 2 moments; index is the scene's place in the page's list. */
    public void callShare(Activity activity, BaseShareEntity entity, String appId, int scene, int index) {
        boolean installed;
        try {
            activity.getPackageManager().getPackageInfo(WECHAT, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            String text = TextUtils.isEmpty(entity.getTitle()) ? entity.getUrl() : entity.getTitle() + " " + entity.getUrl();
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(WECHAT)
                    .putExtra(Intent.EXTRA_TEXT, text).putExtra("scene", scene);
            activity.startActivity(intent);
        }
        try {
            JSONObject result = new JSONObject().put("code", installed ? 0 : -1)
                    .put("message", installed ? "success" : "未安装微信").put("result", scene);
            EventBus.getDefault().post(new EventMessageEntity<>("wxShareResult", result.toString()));
        } catch (JSONException ignored) {
        }
    }
}
