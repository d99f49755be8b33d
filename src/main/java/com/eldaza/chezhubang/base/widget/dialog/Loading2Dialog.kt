/*
 * Presents a loading popup with a spinning icon and a message, and serves it through the ILoading
 * interface. The view is inflated once and handed to a DialogBuilder configured at construction
 * with side margins and a background shape. backAble sets whether an outside touch or cancel may
 * close the popup. show starts one shared endless rotation and displays the dialog, and dismiss
 * stops the rotation and closes it; each does nothing if the dialog is already in that state. The
 * message can change at any time because the label lives in the retained view.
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
import com.zenrilix.android.service.map.utils.DensityUtil

class Loading2Dialog(mContext: Context, backAble: Boolean) : ILoading {

    private var mOnDismissListener: DialogInterface.OnDismissListener? = null
    private var mLoadingView: View = View.inflate(mContext, R.layout.base_dialog_loading, null)
    /**
     * mOnDismissListener is still null when this chain runs, so the builder receives null here; a
     * real listener reaches it only through setOnDismissListener.
     */
    private var mBuilder: DialogBuilder = DialogBuilder(mContext, R.style.BaseTranslucentDialog)
            .setViewNoPadding(mLoadingView)
            .setMargin(
                    DensityUtil.dp2px(mContext, 125f),
                    0,
                    DensityUtil.dp2px(mContext, 125f),
                    0
            )
            .setBgStyle(R.drawable.base_shape_loading)
            .setCanceledOnTouchOutside(backAble)
            .setOnDismissListener(mOnDismissListener)
            .setCouldCancelable(backAble)
    /**
     * Turns 0 to 360 degrees around the icon's centre: pivot type 1 is relative to the view
     * itself, and 0.5 is the middle on each axis.
     */
    private val anim: Animation = RotateAnimation(0f, 360f, 1, 0.5f, 1, 0.5f)

    constructor(mContext: Context) : this(mContext, true)

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        mOnDismissListener = listener
        mBuilder.setOnDismissListener(listener)
    }

    fun setMessage(message: String?): Loading2Dialog {
        // A null or empty message falls back to a fixed default text, so the label is never blank.
        if (message.isNullOrEmpty()) {
            mLoadingView.findViewById<TextView>(R.id.tv_message).text = "加载中..."
        } else {
            mLoadingView.findViewById<TextView>(R.id.tv_message).text = message
        }
        return this
    }

    fun rotateAnim(imageview: ImageView) {
        anim.duration = 1500
        // -1 repeats without end, one turn per 1500 ms, until dismiss cancels it.
        anim.repeatCount = -1
        anim.repeatMode = RotateAnimation.RESTART
        anim.interpolator = LinearInterpolator()
        imageview.startAnimation(anim)
    }

    fun show(): Loading2Dialog {
        // This guard stops a second call from restarting the spin or showing the dialog twice.
        if (mBuilder.isShowing) {
            return this
        }
        val imageview = mLoadingView.findViewById<ImageView>(R.id.iv_loading)
        rotateAnim(imageview)
        mBuilder.show()
        return this
    }

    fun dismiss(): Loading2Dialog {
        if (mBuilder.isShowing) {
            anim.cancel()
            mBuilder.cancelDialog()
        }
        return this
    }

    /**
     * The message is not used; an error simply closes the loading popup.
     */
    override fun showErrorMsg(msg: String?) {
        hideLoading()
    }

    override fun hideLoading() {
        dismiss()
    }

    /**
     * Only the text changes; the popup appears when show is called.
     */
    override fun showLoading(msg: String?) {
        setMessage(msg)
    }

    /**
     * Only the outside-touch setting changes; the value passed to setCouldCancelable at
     * construction stays as it was.
     */
    override fun showLoading(msg: String?, cancelable: Boolean) {
        mBuilder.setCanceledOnTouchOutside(cancelable)
        setMessage(msg)
    }
}
