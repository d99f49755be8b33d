package com.eldaza.charge.mode.route.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stations along each route line and charge type already fetched, the current pair, and the
 * stations the user follows on this route (kept across lines, saved with the route).
 */
public class RouterLineStationListCache {

    private final Map<String, Item> items = new HashMap<>();
    private final Set<String> followIds = new LinkedHashSet<>();
    private String currentKey;

    private static String key(int line, int chargeType) {
        return line + "/" + chargeType;
    }

    public Item getItemCache(int line, int chargeType) {
        return items.get(key(line, chargeType));
    }

    public void setItemCache(int line, int chargeType, List<RouterStationListEntity.Station> stations) {
        for (RouterStationListEntity.Station station : stations == null ? new ArrayList<RouterStationListEntity.Station>() : stations) {
            if (station.isFollow()) followIds.add(station.getId());
        }
        items.put(key(line, chargeType), new Item(stations));
    }

    public void setCurrentLineIndex(int line, int chargeType) {
        currentKey = key(line, chargeType);
    }

    public Item getCurrentItem() {
        return currentKey == null ? null : items.get(currentKey);
    }

    /** The current line's stations show the follow marks made on any line. */
    public void syncFollowStatus() {
        Item item = getCurrentItem();
        if (item == null) return;
        for (RouterStationListEntity.Station station : item.stations) {
            station.setFollow(followIds.contains(station.getId()));
        }
    }

    public List<String> getFollowIds() {
        return new ArrayList<>(followIds);
    }

    public void clearStationFollowStatus() {
        followIds.clear();
        syncFollowStatus();
    }

    public void updateStationFollowStatus(String stationId, boolean follow) {
        if (follow) followIds.add(stationId); else followIds.remove(stationId);
        syncFollowStatus();
    }

    public static class Item {
        private final List<RouterStationListEntity.Station> stations;

        Item(List<RouterStationListEntity.Station> stations) {
            this.stations = stations == null ? new ArrayList<>() : stations;
        }

        public boolean hasData() {
            return !stations.isEmpty();
        }

        /** The stations of this line for the charge type (the server answers per type already). */
        public List<RouterStationListEntity.Station> getResultByChargeId(String chargeType) {
            return stations;
        }
    }
}
