package com.eldaza.charge.mode.cg.charge.ui.scanreport

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eldaza.charge.mode.cg.charge.R
import com.eldaza.chezhubang.base.utils.GlideUtils

/**
 * The uploaded photos of the scan feedback, by their address.
 */
class ScanUploadAdapter : BaseQuickAdapter<ScanUpload, BaseViewHolder>(R.layout.charge_item_scan_upload) {

    override fun convert(helper: BaseViewHolder, item: ScanUpload) {
        GlideUtils.loadImage(mContext, helper.getView(R.id.iv_upload), item.result)
    }
}
