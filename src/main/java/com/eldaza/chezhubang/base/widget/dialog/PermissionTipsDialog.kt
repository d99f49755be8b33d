/*
 * Explains a permission request using the image and string resources carried by a PermissionType,
 * and offers cancel and confirm. onCreate reads top, title and content from that type. The back
 * arrow and the cancel text both dismiss the dialog, then run the cancel callback; confirm
 * dismisses, then runs the confirm callback. show widens the window after each display, and the
 * back key and outside touches are ignored, so one of the three controls must be used.
 */
package com.eldaza.chezhubang.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.eldaza.chezhubang.base.R

class PermissionTipsDialog(
    context: Context,
    permissionType: PermissionType,
    cancelListener: () -> Unit,
    confirmListener: () -> Unit
) : Dialog(context, R.style.BaseDefaultMsgDialogTheme) {

    private var cancelListen: () -> Unit = cancelListener
    private var confirmListen: () -> Unit = confirmListener
    private val permissionContent: PermissionType = permissionType

    /**
     * No-op callbacks, for callers that only need the tips shown.
     */
    constructor(
            context: Context,
            permissionType: PermissionType
    ) : this(context, permissionType, {}, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.base_dialog_permission_tips)

        // top is used as a drawable id, and title and content as string ids, so each
        // PermissionType must carry valid resource ids.
        findViewById<ImageView>(R.id.topIV).setImageResource(permissionContent.top)

        // The back arrow behaves the same as the cancel text.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            dismiss()
            cancelListen.invoke()

        }

        findViewById<TextView>(R.id.topTitleTV).text = context.getString(permissionContent.title)
        findViewById<TextView>(R.id.contentTV).text = context.getString(permissionContent.content)

        findViewById<TextView>(R.id.cancelTV).setOnClickListener {
            dismiss()
            cancelListen.invoke()

        }
        findViewById<TextView>(R.id.confirmTV).setOnClickListener {
            dismiss()
            confirmListen.invoke()
        }

        setCanceledOnTouchOutside(false)
    }

    /**
     * Re-applied on every show: full width, content height, and no decor padding so the layout
     * spans the screen.
     */
    override fun show() {
        super.show()
        val window = window
        if (window != null) {
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.decorView.setPadding(0, 0, 0, 0)
            window.attributes = params
        }
    }

    /**
     * Left empty so the back key cannot close the dialog without a callback running.
     */
    override fun onBackPressed() {
    }
}
