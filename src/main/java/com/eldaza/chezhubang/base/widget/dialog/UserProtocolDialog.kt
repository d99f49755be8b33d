/*
 * A dialog that must be dismissed with its buttons, showing the agreement text with each protocol
 * name as a coloured link. Tapping a link routes its URL through Router.startUri, using the host
 * activity. The links are BASIC_USER_PROTOCOL followed by protocolList. Confirm stores agreement
 * through SplashBootSpManager.afterAgreeOpen, dismisses the dialog, then calls onConfirmListener.
 * Cancel only dismisses.
 */
package com.eldaza.chezhubang.base.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.eldaza.chezhubang.base.R
import com.eldaza.chezhubang.base.util.SplashBootSpManager
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.core.UriRequest

/**
 * 用户协议弹窗
 */
class UserProtocolDialog(context: Activity, var onConfirmListener: () -> Unit) : Dialog(context , R.style.BaseDefaultMsgDialogTheme) {

    /**
     * Extra links appended after the basic ones. They are read once in onCreate, so assign them
     * before the dialog is first shown.
     */
    var protocolList: List<ProtocolItem>? = null
    var activity: Activity = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only taps outside the dialog are blocked here; whether the back key can cancel it is not
        // changed.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.base_dialog_user_protocol)
        val tvContent = findViewById<TextView>(R.id.tv_content)


        val list = ArrayList<ProtocolItem>()
        list.addAll(BASIC_USER_PROTOCOL)
        // A null protocolList adds nothing.
        list.addAll(
            if (protocolList == null) emptyList() else protocolList!!
        )
        val spanUtils = SpanUtils.with(tvContent)
        spanUtils.append("欢迎使用快电，在你使用前，请你务必审慎阅读、充分理解用户协议和隐私政策各条款，包括但不限于用户注意事项、用户行为规范以及为了向你提供服务而收集、使用、存储你个人信息的情况等。你可阅读")
        // Separators go before every item except the first: "和" before the last and "、" otherwise.
        // With the four basic items this gives A、B、C和D.
        list.forEachIndexed { index, protocolItem ->
            if (index != 0) {
                spanUtils.append(if (index == list.size - 1) "和" else "、")
            }
            spanUtils.append(protocolItem.name)
                .setClickSpan(Color.parseColor("#ff4d00"), false, object : View.OnClickListener {
                    override fun onClick(view: View) {
                        Router.startUri(UriRequest(activity, protocolItem.url))
                    }

                })

        }
        spanUtils.append("了解详细信息。如你同意，请点击下方按钮开始接受我们的服务。")
        // The builder was created with tvContent, so create() also applies the built text to that
        // view.
        spanUtils.create()

        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // Agreement is saved before the dialog closes and before the callback runs.
            SplashBootSpManager.afterAgreeOpen()
            if (isShowing) {
                dismiss()
            }
            onConfirmListener.invoke()
        }
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            if (isShowing) {
                dismiss()
            }
        }
    }

}
