/*
 * Passes a permission request down the interceptor chain and, after a denial, picks a
 * PermissionTipsDialog type from the permissionTypes map, keyed by the first denied permission.
 * Before proceeding, it reads the current state of every requested permission, and that snapshot
 * decides whether a denial gets a dialog. The isShowing flag lives in the companion object, so
 * every RejectMultipleInterceptor instance shares it, separately from RejectInterceptor's flag.
 */
package com.eldaza.chezhubang.base.permission

import com.eldaza.charge.base.permissions.NSPermissions
import com.eldaza.charge.base.permissions.PermissionStatus
import com.eldaza.charge.base.permissions.interceptor.NSPermissionInterceptor
import com.eldaza.chezhubang.base.utils.PermissionUtils
import com.eldaza.chezhubang.base.widget.dialog.PermissionTipsDialog
import com.eldaza.chezhubang.base.widget.dialog.PermissionType

/**
 * description 带拒绝弹框与多个权限的拦截
 */
class RejectMultipleInterceptor(private val permissionTypes: Map<String, PermissionType>? = null): NSPermissionInterceptor {
    companion object{
        /**
         * Set once a dialog is shown and cleared by either dialog callback; while it is true, a
         * newly built dialog is stored but never shown.
         */
        private var isShowing = false
    }
    private var permissionTipsDialog: PermissionTipsDialog? = null
    override fun intercept(chain: NSPermissionInterceptor.Chain) {
        val permissions = chain.permissions()
        val activity = chain.activity()
        // If the activity is missing or the list is null or empty, the chain is not advanced at
        // all.
        if(activity != null && permissions != null && permissions.isNotEmpty()){
            // 仅当所有权限的状态都为 1（未申请过）时为 true
            var isUndetermined = true
            for (permission in permissions){
                val permissionStatus = NSPermissions.checkPermissions(activity, permission)
                if (permissionStatus.state() != 1) {
                    isUndetermined = false
                    break
                }
            }
            chain.proceed(permissions, object : NSPermissionInterceptor.OnNext {
                override fun onNext(status: PermissionStatus?) {
                    // The status is forwarded first, so later handlers do not wait for the dialog;
                    // a null status skips the dialog entirely.
                    chain.next(status)
                    if (status?.isGranted() == false) {
                        if(!isUndetermined){//非未申请过的权限求解析
                            //这里将拒绝的解析看，目前仅仅解析一个权限拒绝
                            //弹出对应设置
                            status.deniedPermissions().let {deniedPermissions->
                                if(deniedPermissions.isNotEmpty()){
                                    // If camera and storage are both denied, only the camera
                                    // entry's string is looked up, and no dialog appears when the
                                    // map is null or lacks that key.
                                    val key = deniedPermissions.first().toString()
                                    permissionTypes?.get(key)?.let {
                                        permissionTipsDialog = PermissionTipsDialog(activity, it, {
                                            isShowing = false
                                        }, {
                                            isShowing = false
                                            // Only the second callback opens system settings; both
                                            // callbacks reset the shared flag.
                                            PermissionUtils.startSystemSettingActivity(activity)
                                        })
                                        if(!isShowing){
                                            permissionTipsDialog?.show()
                                            isShowing = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
