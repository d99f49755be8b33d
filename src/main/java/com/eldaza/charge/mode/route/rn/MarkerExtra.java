package com.eldaza.charge.mode.route.rn;

/**
 * The payload of a map marker (a station or a cluster item, or the station JSON handed in by the
 * JS side), kept through {@code Marker.setObject}.
 */
public class MarkerExtra {
    private final Object extra;

    public MarkerExtra(Object extra) {
        this.extra = extra;
    }

    public Object getExtra() {
        return extra;
    }
}
