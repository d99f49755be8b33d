package com.eldaza.chezhubang.base.permission

import com.eldaza.charge.base.permissions.NSPermissions
import com.eldaza.charge.base.permissions.PermissionStatus
import com.eldaza.charge.base.permissions.interceptor.NSPermissionInterceptor
import com.eldaza.chezhubang.base.widget.dialog.PermissionTipsDialog
import com.eldaza.chezhubang.base.widget.dialog.PermissionType

/**
 * description 申请前说明权限用途的拦截：有未授予的权限时先弹说明框，确认后才发起申请，
 * 取消则把未授予的权限作为拒绝结果交回
 */
class ReasonInterceptor(private val permissionType: PermissionType) : NSPermissionInterceptor {
    override fun intercept(chain: NSPermissionInterceptor.Chain) {
        val permissions = chain.permissions()
        val activity = chain.activity()
        val granted = permissions.filter { NSPermissions.checkPermissions(activity, it).isGranted() }
        val proceed = {
            chain.proceed(permissions, object : NSPermissionInterceptor.OnNext {
                override fun onNext(status: PermissionStatus?) {
                    chain.next(status)
                }
            })
        }
        if (granted.size == permissions.size) {
            proceed()
            return
        }
        PermissionTipsDialog(activity, permissionType, {
            chain.next(PermissionStatus.create(granted, permissions - granted.toSet()))
        }, proceed).show()
    }
}
