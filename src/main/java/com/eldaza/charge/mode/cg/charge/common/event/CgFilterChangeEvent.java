package com.eldaza.charge.mode.cg.charge.common.event;

/**
 * EventBus event: the charge filter settings changed: the charge list reloads its filters.
 */
public class CgFilterChangeEvent {
}
