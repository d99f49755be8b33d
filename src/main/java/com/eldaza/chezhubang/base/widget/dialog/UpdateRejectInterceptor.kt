/*
 * Wraps a permission request in the chain and shows a toast when the result is not granted. Before
 * calling proceed, it takes a snapshot of each permission's state. The toast is skipped when every
 * permission was in state 1 beforehand. The toast reads, in English, "Update failed, please enable
 * storage read/write permission in system settings".
 */
package com.eldaza.chezhubang.base.widget.dialog

import com.eldaza.charge.base.permissions.NSPermissions
import com.eldaza.charge.base.permissions.PermissionStatus
import com.eldaza.charge.base.permissions.interceptor.NSPermissionInterceptor
import com.eldaza.chezhubang.base.base.application.MyApplication
import com.eldaza.chezhubang.base.utils.toast.CommonToast

class UpdateRejectInterceptor : NSPermissionInterceptor {
    override fun intercept(chain: NSPermissionInterceptor.Chain) {
        val permissions = chain.permissions()
        val activity = chain.activity()
        // With no permissions to check, neither proceed nor next is called for this request.
        if (permissions.isEmpty()) {
            return
        }
        // true only while every requested permission reports state 1
        var isUndetermined = true
        for (permission in permissions) {
            // The check runs before proceed, so it sees the states from before the request.
            // Example: states [1, 1] leave the flag true and no toast appears; states [1, 2] set
            // it false at the second entry.
            if (NSPermissions.checkPermissions(activity, permission).state() != 1) {
                isUndetermined = false
                break
            }
        }
        chain.proceed(permissions, object : NSPermissionInterceptor.OnNext{
            override fun onNext(status: PermissionStatus) {
                // The status is passed on first, whether granted or not; the toast decision comes
                // after.
                chain.next(status)
                if (!status.isGranted && !isUndetermined) {
                    // Uses the application context, so the toast does not depend on the requesting
                    // activity.
                    CommonToast(MyApplication.application)
                        .setTitle("更新失败，请在系统设置中打开存储读写权限")
                        .show()
                }
            }

        })

    }
}
