package com.eldaza.charge.ui.debug

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eldaza.charge.R
import com.eldaza.chezhubang.base.entity.RNDebugItem

/** One row per RN bundle environment: what it is called and where it points. */
class RNDebugAdapter(data: List<RNDebugItem>?) : BaseQuickAdapter<RNDebugItem, BaseViewHolder>(R.layout.app_item_debug, data) {
    override fun convert(helper: BaseViewHolder, item: RNDebugItem) {
        helper.setText(R.id.tv_debug_item, item.des + "\n" + item.domain)
    }
}
