package com.eldaza.charge.mode.cg.charge.common.event;

/**
 * EventBus event: a charging order started or ended: the charge list checks its order bar again.
 */
public class CgChargingOrderEvent {
}
