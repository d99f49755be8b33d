package com.eldaza.charge.mode.cg.charge.router.caller;

/**
 * Calls into the route component ("/mode/flash/route"); the station map holds one.
 */
public interface RouteCaller {
}
