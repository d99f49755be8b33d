/*
 * Holds the React Native command id and event names for the station map view: getCommandsMap maps
 * "moveCamera" to command 1, and each Events constant pairs an event key with a handler name.
 */
package com.eldaza.charge.mode.route.rn;

import com.facebook.react.common.MapBuilder;

import java.util.Map;

public class KDMapStationViewHelper {
    public static final int COMMAND_MOVE_CAMERA = 1;


    public enum Events {
        MOVE_CHANGE("mapMoveChanged", "onMapMoveChanged"),
        MOVE_CHANGE_FINISHED("mapMoveChangeFinished", "onMapMoveChangeFinished"),
        ZOOM_CHANGE("mapZoomChanged", "onMapZoomChanged"),
        ZOOM_CHANGE_FINISHED("mapZoomChangeFinished", "onMapZoomChangeFinished"),
        CHANGE_FINISHED("mapChangeFinished", "onMapChangeFinished"),
        MARKER_PRESS("markerPress", "onMarkerPress");

        private final String mKey;
        private final String mName;


        Events(final String key, final String name) {
            mKey = key;
            mName = name;
        }

        /**
         * For example, MARKER_PRESS returns "markerPress" here and "onMarkerPress" from
         * eventName().
         */
        public String key() {
            return mKey;
        }

        public String eventName() {
            return mName;
        }
    }

    public static Map<String, Integer> getCommandsMap() {
        return MapBuilder.of(
                "moveCamera", COMMAND_MOVE_CAMERA);
    }
}
