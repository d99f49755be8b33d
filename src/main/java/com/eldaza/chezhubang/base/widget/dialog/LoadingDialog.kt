/*
 * Displays a loading popup with a rotating icon and a text label, usable through ILoading. A
 * single inflated view is given to a DialogBuilder using its plain setView, with no margins or
 * background shape. backAble controls closing by outside touch and cancel. show and dismiss start
 * and stop the shared rotation together with the dialog, and each is skipped when the dialog is
 * already in the target state.
 */
package com.eldaza.chezhubang.base.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.eldaza.chezhubang.base.R
import com.eldaza.chezhubang.base.base.ILoading

class LoadingDialog(
    mContext: Context,
    backAble: Boolean
) : ILoading {
    private var mOnDismissListener: DialogInterface.OnDismissListener? = null
    private var mLoadingView: View = View.inflate(mContext, R.layout.base_dialog_loading, null)
    /**
     * The listener field is still null at this point, so null goes to the builder;
     * setOnDismissListener later replaces it.
     */
    private var mBuilder: DialogBuilder =
            DialogBuilder(mContext, R.style.BaseTranslucentDialog)
                    .setView(mLoadingView)
                    .setCanceledOnTouchOutside(backAble)
                    .setCouldCancelable(backAble)
                    .setOnDismissListener(mOnDismissListener)
    /**
     * Rotates a full circle about the icon's own centre, since pivot type 1 means relative to self
     * and 0.5 is halfway on each axis.
     */
    private val anim: Animation = RotateAnimation(0f, 360f, 1, 0.5f, 1, 0.5f)

    constructor(mContext: Context) : this(mContext, true)

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        mOnDismissListener = listener
        mBuilder.setOnDismissListener(listener)
    }

    fun setMessage(message: String?): LoadingDialog {
        // Null or empty input shows a fixed default text instead of an empty label.
        if (message.isNullOrEmpty()) {
            mLoadingView.findViewById<TextView>(R.id.tv_message).text = "加载中..."
        } else {
            mLoadingView.findViewById<TextView>(R.id.tv_message).text = message
        }
        return this
    }

    fun rotateAnim(imageview: ImageView) {
        anim.duration = 1500
        // -1 loops forever; the spin runs at 1500 ms per turn until dismiss cancels it.
        anim.repeatCount = -1
        anim.repeatMode = RotateAnimation.RESTART
        anim.interpolator = LinearInterpolator()
        imageview.startAnimation(anim)
    }

    fun show(): LoadingDialog {
        // If the dialog is already up, the animation is not restarted.
        if (mBuilder.isShowing) {
            return this
        }
        val imageview = mLoadingView.findViewById<ImageView>(R.id.iv_loading)
        rotateAnim(imageview)
        mBuilder.show()
        return this
    }

    fun dismiss(): LoadingDialog {
        // The spin is cancelled before closing so it does not keep running on a hidden view;
        // nothing happens if the dialog is already closed.
        if (mBuilder.isShowing) {
            anim.cancel()
            mBuilder.cancelDialog()
        }
        return this
    }

    /**
     * msg is ignored; reporting an error just hides the popup.
     */
    override fun showErrorMsg(msg: String?) {
        hideLoading()
    }

    override fun hideLoading() {
        dismiss()
    }

    /**
     * This sets the text but does not call show.
     */
    override fun showLoading(msg: String?) {
        setMessage(msg)
    }

    /**
     * Updates outside-touch closing and the text; the cancel setting made at construction is left
     * alone.
     */
    override fun showLoading(msg: String?, cancelable: Boolean) {
        mBuilder.setCanceledOnTouchOutside(cancelable)
        setMessage(msg)
    }

}
