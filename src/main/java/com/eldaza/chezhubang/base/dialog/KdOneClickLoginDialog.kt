/*
 * Shows a modal dialog whose content text gets up to three tappable red links without underline
 * that open web pages. It also has two buttons that each dismiss the dialog and then run one of
 * the two constructor callbacks. onCreate places the links by finding fixed substrings in the
 * content, so the content must contain them. The continue button fires on every tap, while the
 * confirm button is throttled to one tap per second. Back presses are ignored, but a touch outside
 * cancels the dialog without calling either callback.
 */
package com.eldaza.chezhubang.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.eldaza.chezhubang.base.R
import com.eldaza.chezhubang.base.router.ComponentService
import com.jakewharton.rxbinding.view.RxView

import java.util.concurrent.TimeUnit

import rx.Observer

class KdOneClickLoginDialog constructor(context: Context, continueListener:() -> Unit, confirmListener:() -> Unit,
                                        content: String, jumpUrl: String) : Dialog(context, R.style.BaseDefaultMsgDialogTheme) {
    private var mContext: Context = context
    private var continueListen:() -> Unit = continueListener
    private var confirmListen:() -> Unit = confirmListener
    private var mContent: String = content
    private var mJumpUrl: String = jumpUrl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_dialog_one_click)
        var contentTV = findViewById<TextView>(R.id.contentTV)
        var string = SpannableString(mContent)
        // This is applied before any link is tapped and again inside each link's onClick, so the
        // pressed-link highlight uses the base_translate colour.
        avoidHintColor(contentTV)
        // Clickable links over the agreement titles in the content text
        if (!TextUtils.isEmpty(mJumpUrl)) {
            // This link is added only when a jump URL is given. It runs from the first opening
            // bracket to 16 characters past the start of the searched phrase, and it opens
            // mJumpUrl in a web view.
            string.setSpan(object : ClickableSpan(){
                override fun onClick(widget: View) {
                    avoidHintColor(contentTV)
                    ComponentService.providerPromotionsCaller(mContext)
                        .startWebViewActivity(mJumpUrl)
                        .subscribe()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(mContext, R.color.base_color_e31937)
                    ds.isUnderlineText = false
                }
            }, string.indexOf("《"), string.indexOf("你可阅读《")+16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Each of these two spans ends one character past its searched title, so a 9-character
        // title gets end = start + 10. If a title is missing, indexOf returns -1 and setSpan
        // rejects the negative start.
        string.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                avoidHintColor(contentTV)
                ComponentService.providerPromotionsCaller(mContext)
                    .startBaseWebActivity("", "", 202001)
                    .subscribe()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(mContext, R.color.base_color_e31937)
                ds.isUnderlineText = false
            }
        }, string.indexOf("《快电用户服务条款"), string.indexOf("《快电用户服务条款")+10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                avoidHintColor(contentTV)
                ComponentService.providerPromotionsCaller(mContext)
                    .startBaseWebActivity("", "", 202002)
                    .subscribe()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(mContext, R.color.base_color_e31937)
                ds.isUnderlineText = false
            }
        }, string.indexOf("《快电隐私政策"), string.indexOf("《快电隐私政策")+8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        contentTV.text = string
        contentTV.movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.continueTV).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                continueListen()
            }
        })
        // throttleFirst drops further taps for one second after the first one, so confirmListen
        // runs once per burst of taps; errors and completion are ignored.
        RxView.clicks(findViewById<TextView>(R.id.confirmTV)).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Observer<Any> {
            override fun onNext(t: Any?) {
                dismiss()
                confirmListen()
            }

            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
            }

        })
        setCanceledOnTouchOutside(true)
    }

    /**
     * This is left empty so the back key never dismisses the dialog.
     */
    override fun onBackPressed() {

    }

    private fun avoidHintColor(view: View) {
        if (view is TextView){
            view.highlightColor = ContextCompat.getColor(mContext, R.color.base_translate)
        }
    }
}
