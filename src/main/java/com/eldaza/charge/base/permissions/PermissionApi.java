package com.eldaza.charge.base.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 权限判断：特殊权限各有自己的开关，危险权限走运行时授权
 */
final class PermissionApi {

    private static final String SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";
    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    /** 特殊权限不能通过运行时申请获得，需要到设置页开启 */
    static boolean isSpecialPermission(String permission) {
        return SYSTEM_ALERT_WINDOW.equals(permission) || MANAGE_EXTERNAL_STORAGE.equals(permission);
    }

    static boolean isGrantedPermission(Context context, String permission) {
        if (!AndroidVersion.isAndroid6()) {
            return true;
        }
        if (SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Settings.canDrawOverlays(context);
        }
        if (MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (AndroidVersion.isAndroid11()) {
                return Environment.isExternalStorageManager();
            }
            // 安卓 11 以下用读写存储权限代替
            return isGrantedPermission(context, "android.permission.READ_EXTERNAL_STORAGE")
                    && isGrantedPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    static List<String> getGrantedPermissions(List<String> permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions.get(i));
            }
        }
        return granted;
    }

    static List<String> getDeniedPermissions(List<String> permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions.get(i));
            }
        }
        return denied;
    }
}
