package com.eldaza.charge.mode.route.rn;

/**
 * A marker as the JS side sees it: the map's marker id and its payload.
 */
public class MarkerInfo {
    private final String id;
    private final MarkerExtra extra;

    public MarkerInfo(String id, MarkerExtra extra) {
        this.id = id;
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public MarkerExtra getExtra() {
        return extra;
    }
}
