package com.eldaza.chezhubang.android.base.permission;

import android.app.Activity;
import android.app.Application;

import com.eldaza.chezhubang.base.base.application.MyApplication;

/**
 * What the permission aspect reads of the host app: the older app's application and the activity
 * in front.
 */
public class PermissionConfig {

    public static Application application = MyApplication.application;

    public static Activity getCurActivity() {
        return MyApplication.application == null ? null : MyApplication.application.getCurActivity();
    }
}
