package com.eldaza.charge.base.permissions;

/**
 * desc   : 权限申请结果回调
 */
public interface OnPermissionCallback {

    void onResult(PermissionStatus status);
}
