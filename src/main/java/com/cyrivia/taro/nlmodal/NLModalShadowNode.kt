/*
 * Sizes every child added to the modal's shadow node to the full display in pixels, so the content
 * lays out at screen size.
 */
package com.cyrivia.taro.nlmodal

import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.ReactShadowNodeImpl

class NLModalShadowNode : LayoutShadowNode() {
    override fun addChildAt(child: ReactShadowNodeImpl, index: Int) {
        super.addChildAt(child, index)

        val metrics = themedContext.resources.displayMetrics

        child.setStyleWidth(metrics.widthPixels.toFloat())
        child.setStyleHeight(metrics.heightPixels.toFloat())
    }
}
