/*
 * Sits in the React hierarchy but sends its children into an NLModalContent, which is shown in a
 * separate NLModalWindow. Props are written to the fields, and then update() reconciles. It either
 * plays the leave animation and dismisses, reports a dismiss when no window exists, refreshes an
 * open window, or opens a new one once attached and shown. onDismiss fires at most once per hidden
 * period, because dismissed is reset only when visible becomes true. Detaching closes the window,
 * and visibility changes of ancestors hide or reshow it.
 */
package com.cyrivia.taro.nlmodal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewStructure
import android.view.accessibility.AccessibilityEvent
import com.facebook.react.uimanager.ThemedReactContext
import java.util.ArrayList

@SuppressLint("ViewConstructor")
class NLModalHost(context: ThemedReactContext) : ViewGroup(context) {
    var visible = false
    var animationType = "none"
    var backdropColor = Color.TRANSPARENT
    /**
     * The default no-op callbacks are replaced by the view manager when the view is created.
     */
    var onRequestClose: () -> Unit = {}
    var onShow: () -> Unit = {}
    var onDismiss: () -> Unit = {}

    private val content = NLModalContent(context)
    private var modal: NLModalWindow? = null
    /**
     * True once onDismiss has fired since visible was last true.
     */
    private var dismissed = false

    fun update() {
        if (visible) dismissed = false
        val current = modal
        if (!visible && current != null) {
            current.leave(animationType) {
                close()
                notifyDismiss()
            }
        } else if (!visible) {
            // Runs even when no window was ever opened, for example on a first update with visible
            // false. The dismissed flag then limits it to one event.
            notifyDismiss()
        } else if (current != null) {
            current.setBackdropColor(backdropColor)
            syncShown(current)
            current.enter(animationType, onShow)
        } else if (isAttachedToWindow && isShown) {
            open()
        }
    }

    private fun open() {
        val activity = findActivity() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        (content.parent as? ViewGroup)?.removeView(content)
        val dialog = NLModalWindow(activity, content) { onRequestClose() }
        dialog.setBackdropColor(backdropColor)
        dialog.show()
        dialog.enter(animationType, onShow)
        modal = dialog
    }

    fun close() {
        val current = modal ?: return
        // Cleared before dismissing, so a failed dismiss still lets a later update open a new
        // window.
        modal = null
        try {
            current.dismiss()
        } catch (_: IllegalArgumentException) {
            // The window may no longer be attached to the window manager.
        }
    }

    private fun notifyDismiss() {
        if (dismissed) return
        dismissed = true
        onDismiss()
    }

    private fun syncShown(current: NLModalWindow) {
        // isShown is false while the window is visible when an ancestor is hidden, so the modal
        // hides with it. If the host's window is itself not visible, nothing changes.
        if (isShown) current.show()
        else if (windowVisibility == View.VISIBLE) current.hide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visible) update()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        close()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // With a window, only its shown state is synced. Without one, becoming visible can open it
        // through update.
        modal?.let(::syncShown) ?: if (visible) update() else Unit
    }

    // Walks up the view parents and unwraps their contexts until an Activity is found.
    private fun findActivity(): Activity? {
        var parent = parent
        while (parent is View) {
            var value = parent.context
            while (value is ContextWrapper && value !is Activity) value = value.baseContext
            if (value is Activity) return value
            parent = parent.parent
        }
        return null
    }

    /**
     * Children that React adds to the host end up in content. The count and index lookups report
     * content's children, so indices stay consistent.
     */
    override fun addView(child: View, index: Int) = content.addView(child, index)

    override fun getChildCount() = content.childCount

    override fun getChildAt(index: Int) = content.getChildAt(index)

    override fun removeView(child: View) = content.removeView(child)

    override fun removeViewAt(index: Int) = content.removeViewAt(index)

    override fun dispatchProvideStructure(structure: ViewStructure) = content.dispatchProvideStructure(structure)

    /**
     * The host adds nothing to accessibility, because its children are in the modal window.
     */
    override fun addChildrenForAccessibility(children: ArrayList<View>) {}

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent) = false

    /**
     * The host lays out nothing itself, since its children live in content.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
