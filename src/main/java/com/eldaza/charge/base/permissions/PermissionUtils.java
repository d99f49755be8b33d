package com.eldaza.charge.base.permissions;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * desc   : 权限申请工具
 */
final class PermissionUtils {

    /** 把 Activity 锁定在当前的屏幕方向 */
    static void lockActivityOrientation(Activity activity) {
        int orientation = activity.getResources().getConfiguration().orientation;
        activity.setRequestedOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @SafeVarargs
    static <T> ArrayList<T> asArrayList(T... array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * 系统把同一次申请里的特殊权限一律报为拒绝，按它们自己的开关重新读取结果
     */
    static void optimizePermissionResults(Activity activity, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (PermissionApi.isSpecialPermission(permissions[i])) {
                grantResults[i] = PermissionApi.isGrantedPermission(activity, permissions[i])
                        ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
        }
    }
}
