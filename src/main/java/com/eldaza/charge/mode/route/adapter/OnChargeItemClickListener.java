package com.eldaza.charge.mode.route.adapter;

import com.eldaza.charge.mode.route.bean.RouterNavVo;

/** A charge type picked in the route's charge-type dialog. */
public interface OnChargeItemClickListener {
    void onItemClick(RouterNavVo.ChargeItem item);
}
