package com.eldaza.charge.mode.cg.user.ui.selectcar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.charge.mode.cg.user.R;

import java.util.List;

/**
 * The channels of a car type, the chosen one marked.
 */
public class ExpressCarUseAdapterNew extends BaseQuickAdapter<SelectCarTypeEntity.ChildItem, BaseViewHolder> {

    public ExpressCarUseAdapterNew(List<SelectCarTypeEntity.ChildItem> data) {
        super(R.layout.us_item_express_car_use, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCarTypeEntity.ChildItem item) {
        helper.getView(R.id.tv_car_use).setSelected(item.isSelect());
    }
}
