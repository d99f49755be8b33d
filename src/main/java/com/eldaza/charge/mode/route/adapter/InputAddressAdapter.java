package com.eldaza.charge.mode.route.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.charge.mode.route.R;
import com.eldaza.charge.mode.route.bean.SearchListBean;

import java.util.List;

/** The address rows: name over address. */
public class InputAddressAdapter extends BaseQuickAdapter<SearchListBean.DataItem, BaseViewHolder> {

    public InputAddressAdapter(int layoutResId, List<SearchListBean.DataItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListBean.DataItem item) {
        helper.setText(R.id.tv_name, item.getRecordItem().getName())
                .setText(R.id.tv_address, item.getRecordItem().getAddress());
    }
}
