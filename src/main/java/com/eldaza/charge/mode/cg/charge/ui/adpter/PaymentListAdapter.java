package com.eldaza.charge.mode.cg.charge.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.charge.mode.cg.charge.R;
import com.eldaza.charge.mode.cg.charge.ui.bean.PaymentListBean;

/**
 * The pay methods, one of them chosen; a tap chooses another.
 */
public class PaymentListAdapter extends BaseQuickAdapter<PaymentListBean.DataItem, BaseViewHolder> {

    public PaymentListAdapter() {
        super(R.layout.charge_item_payment);
        setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < getData().size(); i++) getData().get(i).setChecked(i == position);
            notifyDataSetChanged();
        });
    }

    /** The chosen pay method, or null. */
    public PaymentListBean.DataItem getChooseItem() {
        for (PaymentListBean.DataItem item : getData()) {
            if (item.isChecked()) return item;
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder holder, PaymentListBean.DataItem item) {
        holder.setText(R.id.tv_payment_name, item.getName());
        holder.setText(R.id.tv_payment_desc, item.getDesc());
        android.widget.RadioButton check = holder.getView(R.id.rb_payment);
        check.setChecked(item.isChecked());
    }
}
