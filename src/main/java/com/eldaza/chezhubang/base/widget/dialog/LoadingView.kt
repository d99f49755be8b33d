/*
 * Drives a loading popup with a rotating icon and a message label, without the ILoading interface
 * or a dismiss listener. The view is inflated once and placed in a DialogBuilder that closes on an
 * outside touch unless setMessage is called with cancelable false. show starts the endless
 * rotation and opens the dialog, and dismiss stops both; each call is skipped when the dialog is
 * already in that state.
 */
package com.eldaza.chezhubang.base.widget.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.eldaza.chezhubang.base.R

class LoadingView(mContext: Context) {
    private var mLoadingView: View = View.inflate(mContext, R.layout.base_dialog_loading, null)
    /**
     * Outside touches close the popup by default.
     */
    private var mBuilder: DialogBuilder =
            DialogBuilder(mContext, R.style.BaseTranslucentDialog)
                    .setView(mLoadingView)
                    .setCanceledOnTouchOutside(true)
    /**
     * Full turn about the icon's centre: pivot type 1 is relative to self, and 0.5 is the midpoint
     * on each axis.
     */
    private val anim: Animation = RotateAnimation(0f, 360f, 1, 0.5f, 1, 0.5f)

    fun setMessage(message: String?): LoadingView {
        // Null or empty text falls back to a fixed default message.
        if (message.isNullOrEmpty()) {
            mLoadingView.findViewById<TextView>(R.id.tv_message).text = "加载中..."
        } else {
            mLoadingView.findViewById<TextView>(R.id.tv_message).text = message
        }
        return this
    }

    /**
     * Applies the same text rule as setMessage(message) and also sets whether an outside touch
     * closes the popup.
     */
    fun setMessage(message: String?, cancelable: Boolean): LoadingView {
        mBuilder.setCanceledOnTouchOutside(cancelable)
        if (message.isNullOrEmpty()) {
            mLoadingView.findViewById<TextView>(R.id.tv_message).text = "加载中..."
        } else {
            mLoadingView.findViewById<TextView>(R.id.tv_message).text = message
        }
        return this
    }

    fun rotateAnim(imageview: ImageView) {
        anim.duration = 1500
        // -1 makes the 1500 ms turn repeat with no limit; only dismiss stops it.
        anim.repeatCount = -1
        anim.repeatMode = RotateAnimation.RESTART
        anim.interpolator = LinearInterpolator()
        imageview.startAnimation(anim)
    }

    fun show(): LoadingView {
        // Prevents a repeated call from restarting the spin or showing the dialog twice.
        if (mBuilder.isShowing) {
            return this
        }
        val imageview = mLoadingView.findViewById<ImageView>(R.id.iv_loading)
        rotateAnim(imageview)
        mBuilder.show()
        return this
    }

    fun dismiss(): LoadingView {
        // The animation is cancelled first, and both steps are skipped when the dialog is not
        // showing.
        if (mBuilder.isShowing) {
            anim.cancel()
            mBuilder.cancelDialog()
        }
        return this
    }


}
