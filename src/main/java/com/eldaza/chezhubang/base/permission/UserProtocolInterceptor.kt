/*
 * Holds the permission request behind a UserProtocolDialog when SplashBootSpManager.isAgreeOpen()
 * returns true, and proceeds at once otherwise. In the dialog case, proceed and next run only from
 * the callback passed to the dialog, so the request waits on it.
 */
package com.eldaza.chezhubang.base.permission

import com.eldaza.charge.base.permissions.PermissionStatus
import com.eldaza.charge.base.permissions.interceptor.NSPermissionInterceptor
import com.eldaza.chezhubang.base.util.SplashBootSpManager
import com.eldaza.chezhubang.base.widget.dialog.UserProtocolDialog

class UserProtocolInterceptor: NSPermissionInterceptor {
    /**
     * Only the latest dialog is kept; a previous one still showing is dismissed before it is
     * replaced.
     */
    private var userProtocolDialog: UserProtocolDialog? = null
    override fun intercept(chain: NSPermissionInterceptor.Chain) {
        val activity = chain.activity()
        if (SplashBootSpManager.isAgreeOpen()) {
            if(userProtocolDialog != null && userProtocolDialog?.isShowing() == true){
                userProtocolDialog?.dismiss()
            }
            userProtocolDialog = UserProtocolDialog(activity, {
                // This runs only when the dialog fires its callback; if that callback never fires,
                // the chain never proceeds.
                chain.proceed(chain.permissions(), object : NSPermissionInterceptor.OnNext {
                    override fun onNext(status: PermissionStatus?) {
                        chain.next(status)
                    }

                })
            })
            userProtocolDialog?.show()
        } else {
            chain.proceed(chain.permissions(), object : NSPermissionInterceptor.OnNext {
                override fun onNext(status: PermissionStatus?) {
                    chain.next(status)
                }

            })
        }
    }
}
