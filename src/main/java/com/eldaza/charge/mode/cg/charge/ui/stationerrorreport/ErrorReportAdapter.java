package com.eldaza.charge.mode.cg.charge.ui.stationerrorreport;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.charge.mode.cg.charge.R;

/**
 * The error categories as radio buttons; a tap on one goes to the item-child listener.
 */
public class ErrorReportAdapter extends BaseQuickAdapter<CorrectionClassify.Result, BaseViewHolder> {

    public ErrorReportAdapter() {
        super(R.layout.charge_item_error_report);
    }

    @Override
    protected void convert(BaseViewHolder holder, CorrectionClassify.Result item) {
        holder.setText(R.id.tv_content, item.getName());
        holder.addOnClickListener(R.id.tv_content);
    }
}
