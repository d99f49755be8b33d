package com.eldaza.charge.mode.cg.charge.ui.adpter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.charge.mode.cg.charge.R;
import com.eldaza.charge.mode.cg.charge.ui.bean.RechargePriceListBean;

/**
 * The grid of top-up amounts. A tap chooses the amount, or unchooses it when it was chosen,
 * before the listener hears of it.
 */
public class RechargePriceListAdapter extends BaseQuickAdapter<RechargePriceListBean.DataItem, BaseViewHolder> {

    private OnItemClickListener listener;

    public RechargePriceListAdapter() {
        super(R.layout.charge_item_recharge_price);
        setOnItemClickListener(this::onItemClick);
    }

    public void setOnItmClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < getData().size(); i++) {
            RechargePriceListBean.DataItem item = getData().get(i);
            item.setChecked(i == position && !item.isChecked());
        }
        notifyDataSetChanged();
        if (listener != null) listener.onItemClick(adapter, view, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargePriceListBean.DataItem item) {
        holder.setText(R.id.tv_price, item.getPrice() + "元");
        holder.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, item.isChecked() ? R.color.base_color_de1919 : R.color.base_color_262626));
        holder.getView(R.id.tv_price).setBackgroundColor(ContextCompat.getColor(mContext, item.isChecked() ? R.color.base_color_1fde1919 : R.color.base_color_f8f8f8));
    }
}
