package com.eldaza.charge.mode.cg.user.ui.carcertificat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.charge.mode.cg.user.R;

import java.util.List;

/**
 * The keys of the plate keyboard; a tap on a key goes to the item child listener.
 */
public class PlateNumberInputAdapter extends BaseQuickAdapter<PlateNumberInputString, BaseViewHolder> {

    public PlateNumberInputAdapter(List<PlateNumberInputString> data) {
        super(R.layout.us_item_plate_key, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlateNumberInputString item) {
        helper.setText(R.id.tv_key, item.string);
        helper.addOnClickListener(R.id.tv_key);
    }
}
