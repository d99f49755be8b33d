package com.eldaza.charge.mode.cg.user.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.eldaza.charge.mode.cg.user.activity.GYLoginActivity;
import com.eldaza.charge.mode.cg.user.ui.setting.SettingActivity;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.entity.common.LoginVerification;

/**
 * Opens the user module's screens for the user component's calls, from the caller's context (or
 * the application's), and answers the call.
 */
public class ActivityManager {

    /** The SMS-code login (one-click login is not available); param "schemeUrl" is opened after login. */
    public static void startLoginActivity(CC cc) {
        String schemeUrl = cc.getParamItem("schemeUrl", "");
        Intent intent = new Intent(context(cc), GYLoginActivity.class)
                .putExtra("loginVerification", new LoginVerification(2, "", "", schemeUrl));
        start(cc, intent);
    }

    public static void startSetActivity(CC cc) {
        start(cc, new Intent(context(cc), SettingActivity.class));
    }

    private static Context context(CC cc) {
        return cc.getContext() != null ? cc.getContext() : MyApplication.application;
    }

    private static void start(CC cc, Intent intent) {
        if (!(context(cc) instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context(cc).startActivity(intent);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }
}
