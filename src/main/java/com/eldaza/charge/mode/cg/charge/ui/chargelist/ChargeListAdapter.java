package com.eldaza.charge.mode.cg.charge.ui.chargelist;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.charge.mode.cg.charge.R;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationListResult;

/**
 * Rows of charging stations: name, operator, distance, and a cover with the status message when
 * the station cannot be used (status other than 50). A tap on the row or on the distance goes to
 * the item-child listener. chargeType 1 lists fast charging, 2 slow.
 */
public class ChargeListAdapter extends BaseQuickAdapter<ChargeStationListResult.ResultBean.ChargeStationInfoListBean, BaseViewHolder> {

    private int chargeType;

    public ChargeListAdapter(int chargeType) {
        super(R.layout.charge_item_charge_list);
        this.chargeType = chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public int getChargeType() {
        return chargeType;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargeStationListResult.ResultBean.ChargeStationInfoListBean item) {
        holder.setText(R.id.tv_station_name, TextUtils.isEmpty(item.getCzbStationName()) ? item.getStationName() : item.getCzbStationName());
        holder.setText(R.id.tv_station_brand_time, item.getOperatorName());
        holder.setGone(R.id.ll_distance, !TextUtils.isEmpty(item.getDistance()));
        holder.setText(R.id.tv_distance, item.getDistance() + "km");
        boolean usable = item.getStationStatus() == 50;
        holder.setGone(R.id.coverRL, !usable);
        holder.setText(R.id.statusTV, usable ? "" : item.getStatusExcMsg());
        holder.addOnClickListener(R.id.charge_item_station_card_root);
        holder.addOnClickListener(R.id.ll_distance);
    }
}
