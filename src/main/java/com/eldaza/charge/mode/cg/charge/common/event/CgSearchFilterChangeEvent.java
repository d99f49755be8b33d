package com.eldaza.charge.mode.cg.charge.common.event;

/**
 * EventBus event: the search filter changed: the charge list reloads its filters.
 */
public class CgSearchFilterChangeEvent {
}
