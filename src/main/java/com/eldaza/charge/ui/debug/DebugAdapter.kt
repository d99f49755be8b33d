package com.eldaza.charge.ui.debug

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eldaza.charge.R
import com.eldaza.chezhubang.base.entity.DebugItem

/** One row per backend environment: its name and base URL. */
class DebugAdapter(data: List<DebugItem>?) : BaseQuickAdapter<DebugItem, BaseViewHolder>(R.layout.app_item_debug, data) {
    override fun convert(helper: BaseViewHolder, item: DebugItem) {
        helper.setText(R.id.tv_debug_item, item.name + "\n" + item.domain)
    }
}
