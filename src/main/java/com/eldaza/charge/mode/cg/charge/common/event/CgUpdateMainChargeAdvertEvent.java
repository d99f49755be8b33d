package com.eldaza.charge.mode.cg.charge.common.event;

/**
 * EventBus event: the charge list may offer its advert dialog now.
 */
public class CgUpdateMainChargeAdvertEvent {
}
