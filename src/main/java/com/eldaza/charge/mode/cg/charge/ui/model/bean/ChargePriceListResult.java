package com.eldaza.charge.mode.cg.charge.ui.model.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Reply of the older API's getChargePriceListByStationId call. Only the type is named (API facade
 * and repository), so it holds just the envelope.
 */
public class ChargePriceListResult extends BaseEntity {
}
