package com.eldaza.charge.mode.common.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Reply of the older API's getChargeStationDetail call. Only the type is named (API facade, charge
 * and route repositories), so it holds just the envelope.
 */
public class ChargeStationDetailResult extends BaseEntity {
}
