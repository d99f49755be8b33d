package com.eldaza.charge.base.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * desc   : 权限设置页：特殊权限打开各自的开关页，其余打开应用详情页
 */
final class PermissionPageIntent {

    static Intent getSmartPermissionIntent(Context context, List<String> permissions) {
        Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
        if (permissions.size() == 1) {
            String permission = permissions.get(0);
            if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
            }
            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission) && AndroidVersion.isAndroid11()) {
                return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
            }
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }
}
