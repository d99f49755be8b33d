/*
 * Builds the two-button coupon prompt used during a refund, backed by its own ChargeRepository
 * singleton. The firstDialog initializer calls DialogUtils during construction. Its left button
 * returns control through onRefresh, and its right button calls getCoupon. getCoupon requests the
 * first-refund coupon. On code 200 it opens an image dialog whose action calls onJumpCouponPage,
 * and for other handled codes it shows a toast and dismisses the prompt. Callers learn of outcomes
 * only through OnRefundCauseListener.
 */
package com.eldaza.charge.mode.cg.charge.ui.refundcause

import android.content.Context
import androidx.core.content.ContextCompat
import com.eldaza.charge.mode.cg.charge.R
import com.eldaza.charge.mode.cg.charge.repository.ChargeLocalDataSource
import com.eldaza.charge.mode.cg.charge.repository.ChargeRemoteDataSource
import com.eldaza.charge.mode.cg.charge.repository.ChargeRepository
import com.eldaza.chezhubang.base.comm.dialog.ICallBack
import com.eldaza.chezhubang.base.entity.BaseEntity
import com.eldaza.chezhubang.base.utils.DialogUtils
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.rx.subscriber.LoadingSubscriber
import com.eldaza.chezhubang.base.utils.toast.ToastBuilder
import com.eldaza.chezhubang.base.widget.dialog.LoadingDialog
import rx.Subscription

/**
 * 退款优惠券弹框
 */
class RefundCouponDialog(private val mContext: Context, private val mListener: OnRefundCauseListener) {
    interface OnRefundCauseListener {
        fun onRefresh()

        fun onJumpCouponPage()
    }

    private val instance = ChargeRepository.getInstance(ChargeRemoteDataSource.getInstance(), ChargeLocalDataSource.getInstance())
    private var loadingDialog: LoadingDialog? = null
    private var subscribe: Subscription? = null

    private val firstDialog = DialogUtils.showTwoBtnWithTitle(mContext, mContext.resources.getString(R.string.charge_refund_dear_user),
            mContext.resources.getString(R.string.charge_refund_first_dialog_content), mContext.resources.getString(R.string.charge_refund_contiune),
            mContext.resources.getString(R.string.charge_refund_get_coupon),
            ContextCompat.getColor(mContext, R.color.charge_color_222222),
            ContextCompat.getColor(mContext, R.color.charge_color_e31937),
            object : ICallBack.TwoCallBack {
                override fun clickLeft() {
                    mListener.onRefresh()
                }

                override fun clickRight() {
                    getCoupon()
                }
            }
    )

    fun getCoupon() {
        // Cancels a request that is still running, so after repeated taps only the newest one
        // stays live and an old subscriber cannot dismiss or open dialogs later.
        if (subscribe?.isUnsubscribed == false) {
            subscribe?.unsubscribe()
        }
        // The loading dialog is created once and reused across calls. LoadingSubscriber receives
        // it with an empty message.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext)
        }

        subscribe = instance.getCouponOfFirstRefund()
                .compose(RxSchedulers.io_main())
                .subscribe(object : LoadingSubscriber<BaseEntity>(loadingDialog, "") {
                    override fun _onNext(baseEntity: BaseEntity) {
                        // Codes other than 200, 501 and 500 fall through with no action and leave
                        // firstDialog open.
                        when (baseEntity.code) {
                            200 -> {
                                showCouponDialog()
                            }
                            // Code 501 shows a fixed local string, while 500 shows the server
                            // message. Both close the first prompt.
                            501 -> {
                                ToastBuilder(mContext).setTitle(mContext.resources.getString(R.string.charge_refund_repetition)).show()
                                firstDialog.dismiss()
                            }
                            500 -> {
                                ToastBuilder(mContext).setTitle(baseEntity.message).show()
                                firstDialog.dismiss()
                            }
                        }
                    }

                    // Request errors close the prompt without showing any toast.
                    override fun _onError(e: Throwable) {
                        firstDialog.dismiss()
                    }

                })
    }

    /**
     * The Runnable passed to showImageDialog is the only place where onJumpCouponPage is called.
     */
    private fun showCouponDialog() {
        DialogUtils.showImageDialog(mContext, R.drawable.charge_refund_coupon_bg, R.drawable.charge_white_circle_close, Runnable {
            mListener.onJumpCouponPage()
        })
    }

}
