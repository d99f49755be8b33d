/*
 * Starts a voice call to customer service through a chain of gates, each of which has to pass
 * before the next one runs. The public call optionally shows an action sheet, then asks for the
 * microphone and then the overlay permission, then checks notifications, and only then fetches the
 * call configuration for the token. If either permission is denied, the flow ends silently. When
 * the configuration comes back successfully, it decrypts the account and password, joins the IP
 * and port into a domain, and hands these to the customer-service SDK's call method.
 */
package com.eldaza.chezhubang.base.cusmterservice

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color

import androidx.fragment.app.FragmentActivity

import com.eldaza.charge.base.permissions.NSPermissions
import com.eldaza.charge.base.permissions.OnPermissionCallback
import com.eldaza.charge.base.permissions.PermissionStatus
import com.eldaza.chezhubang.base.R
import com.eldaza.chezhubang.base.base.application.MyApplication
import com.eldaza.chezhubang.base.base.core.AppRetrofit
import com.eldaza.chezhubang.base.permission.ReasonInterceptor
import com.eldaza.chezhubang.base.permission.RejectInterceptor
import com.eldaza.chezhubang.base.permission.RejectMultipleInterceptor
import com.eldaza.chezhubang.base.permission.UserProtocolInterceptor
import com.eldaza.chezhubang.base.utils.AESUtils
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber
import com.eldaza.chezhubang.base.widget.actionsheet.ActionSheet
import com.eldaza.chezhubang.base.widget.dialog.LoadingDialog
import com.eldaza.chezhubang.base.widget.dialog.PermissionType

class CustomerService {

    companion object {

        /**
         * Entry point. With showDialog true, the user must first pick the single action-sheet
         * option; with false, the flow goes straight to the permission steps.
         */
        fun call(showDialog: Boolean, token: String) {
            val activity =
                MyApplication.application.curActivity as? FragmentActivity ?: return
            if (showDialog) {
                ActionSheet.createBuilder(activity, activity.supportFragmentManager)
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles(mutableListOf("呼叫 语音客服"))
                    .setTintColor(Color.parseColor("#3478F6"))
                    .setCancelableOnTouchOutside(true)
                    .setListener(object : ActionSheet.ActionSheetListener {
                        // The index is ignored because the sheet has exactly one option. This call
                        // resolves to the private overload that takes an Activity.
                        override fun onOtherButtonClick(actionSheet: ActionSheet, index: Int) {
                            call(activity, token)
                        }

                        // Cancelling or dismissing the sheet does nothing, so the flow simply
                        // stops.
                        override fun onDismiss(actionSheet: ActionSheet, isCancel: Boolean) {

                        }
                    }).show()
            } else {
                call(activity, token)
            }
        }

        /**
         * Asks for RECORD_AUDIO through the protocol, reason and multiple-reject interceptors, and
         * the map pairs that permission with its audio permission type.
         */
        private fun call(activity: Activity, token: String) {
            val map = mapOf(
                Manifest.permission.RECORD_AUDIO to PermissionType.PERMISSION_AUDIO
            )
            NSPermissions.with(activity)
                .permission(Manifest.permission.RECORD_AUDIO)
                .addInterceptor(UserProtocolInterceptor())
                .addInterceptor(ReasonInterceptor(PermissionType.RECORD_AUDIO))
                .addInterceptor(RejectMultipleInterceptor(map))
                .request(object : OnPermissionCallback {
                    override fun onResult(status: PermissionStatus) {
                        // The overlay request is nested here so that it starts only after the
                        // microphone permission is granted.
                        if (status.isGranted()) {
                            //悬浮权限
                            NSPermissions.with(activity)
                                .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                                .addInterceptor(RejectInterceptor(PermissionType.PERMISSION_ALERT))
                                .request(object : OnPermissionCallback {
                                    override fun onResult(status: PermissionStatus) {
                                        if (status.isGranted()) {
                                            // Both permissions are granted at this point, and the
                                            // notification state decides what happens next.
                                            checkNotificationPermission(activity, token)
                                        }
                                    }
                                })
                        }
                    }
                })
        }

        private fun checkNotificationPermission(activity: Activity, token: String) {
            // If notifications are off, the user gets a dialog; otherwise the call configuration
            // is fetched right away.
            if (!NotificationPermissionHelper.areNotificationsEnabled(activity)) {
                showNotificationPermissionDialog(activity, token)
            } else {
                callCustomerService(activity, token)
            }
        }

        private fun showNotificationPermissionDialog(
            activity: Activity,
            token: String
        ) {
            // The dialog can't be cancelled, so the user has to choose. "去设置" only opens the
            // notification permission request and doesn't continue the call, while "取消" goes on to
            // call anyway.
            AlertDialog.Builder(activity)
                .setTitle("需要通知权限")
                .setMessage("请开启通知权限，以确保通话服务正常运行")
                .setPositiveButton("去设置") { dialog, which ->
                    NotificationPermissionHelper.requestNotificationPermission(
                        activity,
                        1121
                    )
                }
                .setNegativeButton("取消") { dialog, which ->
                    // 用户取消，直接继续拨打电话
                    callCustomerService(activity, token)
                }
                .setCancelable(false)
                .show()
        }

        /**
         * Shows a loading dialog, posts the token on the io_main schedulers, and hides the loading
         * again on both success and error.
         */
        private fun callCustomerService(activity: Activity, token: String) {
            val dialog = LoadingDialog(activity)
            dialog.show()
            AppRetrofit.instance.create(CustomerServiceApi::class.java)
                .getOptions(token)
                .compose(RxSchedulers.io_main())
                .subscribe(object : WrapperSubscriber<CustomerServiceOptions>() {
                    // An error only hides the loading dialog, and the user is not told anything.
                    override fun _onError(e: Throwable?) {
                        dialog.hideLoading()
                    }

                    override fun _onNext(t: CustomerServiceOptions) {
                        dialog.hideLoading()
                        // If the call is unsuccessful or the result is null, nothing more happens
                        // after the loading is hidden.
                        if (t.isSuccess) {
                            val result = t.result ?: return
                            val masterIcon = R.mipmap.ic_launcher
                            val userName = decrypt(result.account)
                            val userPwd = decrypt(result.password)
                            val domain = "${result.ip}:${result.port}"
                            val serviceNo = result.number
                            com.cyrivia.android.customerservice.CustomerService.getInstance().call(
                                activity,
                                masterIcon,
                                userName,
                                userPwd,
                                domain,
                                serviceNo,
                                result.phoneNo ?: ""
                            )
                        }
                    }
                })
        }


        /**
         * Any decryption failure gives "", so bad data reaches the SDK as an empty credential
         * rather than throwing.
         */
        private fun decrypt(data: String): String {
            return try {
                AESUtils.decrypt(data, "REPLACE_WITH_KEY")
            } catch (e: Exception) {
                ""
            }
        }
    }
}
