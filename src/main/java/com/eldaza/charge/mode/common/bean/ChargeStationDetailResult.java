package com.eldaza.charge.mode.common.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Reply of the older API's getChargeStationDetail call: the station as its card shows it.
 */
public class ChargeStationDetailResult extends BaseEntity {
    private ChargeStationCardResult.ResultBean result;

    public ChargeStationCardResult.ResultBean getResult() {
        return result;
    }
}
