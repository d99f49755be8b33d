package com.eldaza.charge.mode.cg.charge.ui.scanreport

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eldaza.charge.mode.cg.charge.R

/**
 * The problem tags of the scan feedback; the chosen ones are drawn in the accent colour.
 */
class FeedbackAdapter : BaseQuickAdapter<Report.Result, BaseViewHolder>(R.layout.charge_item_feedback_tag) {

    override fun convert(helper: BaseViewHolder, item: Report.Result) {
        helper.setText(R.id.tv_tag, item.value)
        helper.setTextColor(R.id.tv_tag, ContextCompat.getColor(mContext, if (item.checked) R.color.base_color_de1919 else R.color.base_color_262626))
        helper.getView<android.view.View>(R.id.tv_tag).setBackgroundColor(
            ContextCompat.getColor(mContext, if (item.checked) R.color.base_color_1fde1919 else R.color.base_color_f8f8f8))
    }
}
