/*
 * Creates NLModalHost views and wires their callbacks to emitted events. It copies each prop onto
 * the view and calls update() once per props transaction, so props that change together are
 * applied in one reconciliation. Dropping a view closes its window. Shadow nodes are
 * NLModalShadowNode, which sizes the content to the screen.
 */
package com.cyrivia.taro.nlmodal

import com.facebook.react.uimanager.ThemedReactContext

class NLModalManager : NLModalSpec<NLModalHost>() {
    override fun createViewInstance(context: ThemedReactContext) = NLModalHost(context).apply {
        onRequestClose = { emitRequestClose(this) }
        onShow = { emitShow(this) }
        onDismiss = { emitDismiss(this) }
    }

    override fun setVisible(view: NLModalHost, visible: Boolean) {
        view.visible = visible
    }

    override fun setAnimationType(view: NLModalHost, animationType: String) {
        view.animationType = animationType
    }

    override fun setBackdropColor(view: NLModalHost, backdropColor: Double) {
        // The color arrives as a double holding ARGB bits. Converting through Long keeps values
        // above Int.MAX_VALUE intact. For example, 0xFF000000 arrives as 4278190080.0, becomes
        // 4278190080L, and then -16777216, which is opaque black.
        view.backdropColor = backdropColor.toLong().toInt()
    }

    /**
     * pageId is accepted but has no effect here.
     */
    override fun setPageId(view: NLModalHost, pageId: String) {}

    override fun onAfterUpdateTransaction(view: NLModalHost) {
        super.onAfterUpdateTransaction(view)
        view.update()
    }

    override fun onDropViewInstance(view: NLModalHost) {
        super.onDropViewInstance(view)
        view.close()
    }

    override fun getShadowNodeClass(): Class<NLModalShadowNode> = NLModalShadowNode::class.java

    override fun createShadowNodeInstance(): NLModalShadowNode = NLModalShadowNode()
}
