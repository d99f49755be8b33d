/*
 * Collects settings for a two-button alert through chained setters, then turns them into a new
 * Dialog in build(). No view is touched until build() runs, so the setters can be called in any
 * order before it. Each build() call inflates charge_layout_alert_dialog again from the current
 * field values. In build(), placeholder substitution runs first, then window sizing, then the
 * title, content and both buttons are bound.
 */
package com.eldaza.charge.mode.cg.charge.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.eldaza.charge.mode.cg.charge.R
import com.eldaza.chezhubang.android.base.utils.DensityUtil

/**
 * The private constructor means instances are only created through builder().
 */
class BalanceRefundDialog private constructor(val context: Context) {

    private var dialogStyle = R.style.commDialogStyle
    private var dialogWidth = 0
    private var dialogHeight = 0

    /**
     * In build(), a null title or null content hides its TextView. The title starts null and so is
     * hidden; the content starts as "" and so is shown but empty.
     */
    private var title: String? = null
    private var content: String? = ""
    private val replaceContent = HashMap<String, String>()
    private var touchOutsideCancel = false
    private var contentGravity = Gravity.LEFT
    private var leftMenuName: String? = ""
    private var leftMenuColor = 0
    private var leftOnClickListener: View.OnClickListener? = null
    /**
     * Starts null, so the confirm row stays hidden until setRightMenu gets a non-null name.
     */
    private var rightMenuName: String? = null
    private var rightOnClickListener: View.OnClickListener? = null
    /**
     * When true, a confirm click calls its listener without dismissing the dialog.
     */
    private var closeManual = false

    companion object {
        fun builder(context: Context): BalanceRefundDialog {
            return BalanceRefundDialog(context)
        }
    }

    init {
        // The default size is 280 x 340 dp, converted by DensityUtil.dp2px. The setters assign raw
        // window-layout values instead.
        dialogWidth = DensityUtil.dp2px(context, 280f)
        dialogHeight = DensityUtil.dp2px(context, 340f)
    }

    fun setDialogHeight(height: Int): BalanceRefundDialog {
        this.dialogHeight = height
        return this
    }


    fun setDialogWidth(width: Int): BalanceRefundDialog {
        this.dialogWidth = width
        return this
    }

    fun setTitle(title: String?): BalanceRefundDialog {
        this.title = title
        return this
    }

    fun setShowContent(content: String?): BalanceRefundDialog {
        this.content = content
        return this
    }

    fun setContentGravity(gravity: Int): BalanceRefundDialog {
        this.contentGravity = gravity
        return this
    }


    /**
     * Keys are matched as literal text, not as patterns, because build() uses String.replace.
     * Setting the same key again keeps the last value. For example, content "Refund #amt#" with
     * key "#amt#" and value "12.00" gives "Refund 12.00".
     */
    fun setRegexContent(regex: String, value: String): BalanceRefundDialog {
        this.replaceContent[regex] = value
        return this
    }

    fun setOutsideCancel(touchOutsideCancel: Boolean): BalanceRefundDialog {
        this.touchOutsideCancel = touchOutsideCancel
        return this
    }

    fun setLeftMenu(leftMenuName: String?): BalanceRefundDialog {
        this.leftMenuName = leftMenuName
        return this
    }

    /**
     * A value of 0 keeps the layout's own text color, so a color value of 0 cannot be applied
     * here.
     */
    fun setLeftMenuColor(leftMenuColor: Int): BalanceRefundDialog {
        this.leftMenuColor = leftMenuColor
        return this
    }

    fun setLeftMenuClickListener(leftOnClickListener: View.OnClickListener?): BalanceRefundDialog {
        this.leftOnClickListener = leftOnClickListener
        return this
    }

    fun setRightMenu(rightMenuName: String?): BalanceRefundDialog {
        this.rightMenuName = rightMenuName
        return this
    }

    fun setRightMenuClickListener(rightOnClickListener: View.OnClickListener): BalanceRefundDialog {
        this.rightOnClickListener = rightOnClickListener
        return this
    }

    fun build(): Dialog {
        var realContentMessage = content
        // Entries are applied in HashMap iteration order. If content is null, the first entry
        // turns it into "", which makes the content view visible.
        replaceContent.entries.forEach {
            val value = replaceContent[it.key] ?: return@forEach
            realContentMessage =
                realContentMessage?.replace(it.key, value) ?: ""
        }
        var dialog = Dialog(context, dialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.charge_layout_alert_dialog)
        dialog.setCanceledOnTouchOutside(touchOutsideCancel)

        dialog.window?.run {
            // -1 equals ViewGroup.LayoutParams.MATCH_PARENT. Only when both dimensions are -1 is
            // the window background made transparent.
            if (dialogWidth == -1 && dialogHeight == -1) {
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            attributes?.run {
                width = dialogWidth
                height = dialogHeight
            }
            // Reassigning the attributes passes the edited params back through
            // Window.setAttributes, which applies the new size.
            attributes = attributes
        }

        //设置标题
        var tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        if (title == null) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.text = title
        }

        //设置内容
        var tvMessage = dialog.findViewById<TextView>(R.id.tv_content)
        if (realContentMessage == null) {
            tvMessage.visibility = View.GONE
        } else {
            tvMessage.text = realContentMessage
        }
        // The gravity is set even when the content view is GONE.
        tvMessage.gravity = contentGravity

        var tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)

        tvCancel.text = leftMenuName
        tvCancel.setOnClickListener {
            // The left button always dismisses first, so its listener runs after the dialog has
            // closed.
            dialog.dismiss()
            leftOnClickListener?.onClick(it)
        }

        if (leftMenuColor != 0) {
            tvCancel.setTextColor(leftMenuColor)
        }

        var tvConfirm = dialog.findViewById<TextView>(R.id.tv_confirm)
        if (rightMenuName == null) {
            (tvConfirm.parent as? ViewGroup)?.visibility = View.GONE
        } else {
            tvConfirm?.text = rightMenuName
        }
        tvConfirm.setOnClickListener {
            if (!closeManual) {
                dialog.dismiss()
            }
            rightOnClickListener?.onClick(it)
        }
        return dialog
    }

}
