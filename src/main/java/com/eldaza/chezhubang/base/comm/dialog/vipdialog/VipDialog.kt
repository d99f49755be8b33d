/*
 * Shows a modal VIP promotion from one inflated layout, filled by chained setters that each return
 * the same dialog. Because the views exist from init onward, the setters can run in any order,
 * before or after showing. A detail tap closes the dialog and then notifies the listener; the
 * close icon only closes it.
 */
package com.eldaza.chezhubang.base.comm.dialog.vipdialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.eldaza.chezhubang.base.R

class VipDialog(context: Context) : Dialog(context, R.style.BaseDefaultMsgDialogTheme), View.OnClickListener {

    /**
     * Inflated once in init, and every setter finds its child views through it, so the layout must
     * hold each id they look up.
     */
    private val mRootView: View
    /**
     * Stays null until a listener is set, and in that case a detail tap only dismisses.
     */
    private var onVipClickListener: OnVipClickListener? = null


    init {

        mRootView = View.inflate(context, R.layout.us_dialog_vip,null)
        setContentView(mRootView)
        mRootView.findViewById<View>(R.id.tv_run_detail).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.iv_cancel).setOnClickListener(this)
        // Only outside taps are ignored, because the dialog stays cancelable by default and the
        // back key can still close it.
        setCanceledOnTouchOutside(false)
    }

    fun setOnVipClickListener(onVipClickListener: OnVipClickListener) : VipDialog{
        this.onVipClickListener = onVipClickListener
        return this
    }

    fun setVipName(vipName : String?) : VipDialog{
        // A null name counts as empty for both the content line and the styled name.
        mRootView.findViewById<TextView>(R.id.tv_content).text = "成为" + (vipName ?: "")
        changeVipName(mRootView.findViewById(R.id.tv_vip_name), vipName ?: "")
        return this
    }

    fun setVipTime(vipTime : String?) : VipDialog{
        // isEmpty is true for both null and "", so either one hides the expiry line.
        if (TextUtils.isEmpty(vipTime)) {
            mRootView.findViewById<TextView>(R.id.tv_express_time).visibility = View.GONE
        } else {
            mRootView.findViewById<TextView>(R.id.tv_express_time).visibility = View.VISIBLE
            mRootView.findViewById<TextView>(R.id.tv_express_time).text = "有效期至$vipTime"
        }
        return this
    }

    fun setImageUrl(imaUrl : String?) : VipDialog{
        val builder =
            Glide.with(context)
                .load(imaUrl)
                .error(R.drawable.banner_placeholder)
        builder.into(mRootView.findViewById<ImageView>(R.id.iv_bg_vip))
        return this
    }

    fun onShow(){
        show()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_cancel -> dismiss()
            R.id.tv_run_detail -> {
                // The dialog is dismissed before the callback runs, so the listener fires while
                // the dialog is already closing.
                dismiss()
                onVipClickListener?.onVipClick()
            }
        }
    }


    private fun changeVipName(textView: TextView, levelName: String) {
        if (TextUtils.isEmpty(levelName)) {
            textView.text = ""
            return
        }
        val name = context.getString(R.string.base_level_name)
        // A name that doesn't contain the level-name string is shown as plain text.
        if (!levelName.contains(name)) {
            textView.text = levelName
        } else {
            // Bold the part before "会"
            val spannableText: Spannable = SpannableString(levelName)
            val boldSpan = StyleSpan(Typeface.BOLD)
            val startIndex = 0
            // The bold span covers index 0 up to the first 会, exclusive; if 会 sits at index 2,
            // characters 0 and 1 are bold.
            val endIndex: Int = levelName.indexOf("会")
            spannableText.setSpan(
                boldSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableText
        }
    }

}
