package com.eldaza.chezhubang.android.base.permission;

/**
 * The permission aspect's PermissionUtils: the base library's one.
 */
class PermissionUtils extends com.eldaza.chezhubang.base.utils.PermissionUtils {
}
