package com.eldaza.charge.mode.cg.charge.ui.searchresult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.charge.mode.cg.charge.R;

/**
 * The service tags of a searched station; a tap on a tag goes to the item-child listener.
 */
public class SearchStationTagAdapter extends BaseQuickAdapter<ChargeStationSearchResult.ResultBean.ChargeStationDto.ChargeTagDto, BaseViewHolder> {

    public SearchStationTagAdapter() {
        super(R.layout.charge_item_search_tag);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargeStationSearchResult.ResultBean.ChargeStationDto.ChargeTagDto item) {
        holder.setText(R.id.tv_tag, item.getName());
        holder.addOnClickListener(R.id.layout_root);
    }
}
