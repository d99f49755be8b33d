/*
 * Passes a permission request down the interceptor chain and, when the result is a denial, shows a
 * PermissionTipsDialog built from the single permissionType given to the constructor. Before
 * proceeding, it reads the current state of every requested permission, and that snapshot decides
 * whether a denial gets a dialog. The isShowing flag lives in the companion object, so all
 * RejectInterceptor instances share it.
 */
package com.eldaza.chezhubang.base.permission

import com.eldaza.charge.base.permissions.NSPermissions
import com.eldaza.charge.base.permissions.PermissionStatus
import com.eldaza.charge.base.permissions.interceptor.NSPermissionInterceptor
import com.eldaza.chezhubang.base.utils.PermissionUtils
import com.eldaza.chezhubang.base.widget.dialog.PermissionTipsDialog
import com.eldaza.chezhubang.base.widget.dialog.PermissionType

/**
 * description 带拒绝弹框的权限拦截
 *
 */
class RejectInterceptor(val permissionType: PermissionType?): NSPermissionInterceptor {
    companion object {
        /**
         * Set once a dialog is shown and cleared by either dialog callback; while it is true, a
         * newly built dialog is kept in the field but never shown.
         */
        private var isShowing = false
    }
    private var permissionTipsDialog: PermissionTipsDialog? = null
    override fun intercept(chain: NSPermissionInterceptor.Chain) {
        val permissions = chain.permissions()
        val activity = chain.activity()
        // If the activity is missing or the permission list is null or empty, neither proceed nor
        // next is called, so the chain does not advance past this interceptor.
        if (activity != null && permissions != null && permissions.isNotEmpty()) {
            // 仅当所有权限的状态都为 1（未申请过）时为 true
            var isUndetermined = true
            for (permission in permissions) {
                val permissionStatus = NSPermissions.checkPermissions(activity, permission)
                if (permissionStatus.state() != 1) {
                    isUndetermined = false
                    break
                }
            }
            chain.proceed(permissions, object : NSPermissionInterceptor.OnNext {
                override fun onNext(status: PermissionStatus?) {
                    // The status is forwarded before any dialog logic, so later handlers run
                    // whatever the user does in the dialog; a null status counts as not denied.
                    chain.next(status)
                    if (status?.isGranted() == false) {
                        // Example: two permissions, both in state 1 and then denied, show no
                        // dialog; if either had another state beforehand, the dialog appears.
                        if (isUndetermined) {//都没有申请过
                            return
                        }

                        permissionType?.let {
                            permissionTipsDialog = PermissionTipsDialog(activity, it, {
                                isShowing = false
                            }, {
                                isShowing = false
                                // Only the second callback opens the system settings screen; both
                                // callbacks clear the shared flag.
                                PermissionUtils.startSystemSettingActivity(activity)
                            })
                            if (!isShowing) {
                                permissionTipsDialog?.show()
                                isShowing = true
                            }
                        }

                    }
                }
            })

        }
    }
}
