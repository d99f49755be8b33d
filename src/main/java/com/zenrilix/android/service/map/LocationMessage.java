package com.zenrilix.android.service.map;

import com.zenrilix.android.service.map.bean.Location;

/** Holds the last position fix for the whole app. */
public class LocationMessage {

    private static Location location = new Location();

    public static Location getLocation() {
        return location;
    }

    public static void setLocation(Location location) {
        LocationMessage.location = location;
    }
}
