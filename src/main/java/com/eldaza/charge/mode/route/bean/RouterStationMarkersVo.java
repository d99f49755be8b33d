package com.eldaza.charge.mode.route.bean;

import java.util.ArrayList;
import java.util.List;

/** The stations along the route as map markers. */
public class RouterStationMarkersVo {
    private final List<DataItem> list = new ArrayList<>();

    public static RouterStationMarkersVo from(List<RouterStationListEntity.Station> stations) {
        RouterStationMarkersVo vo = new RouterStationMarkersVo();
        if (stations != null) {
            for (RouterStationListEntity.Station station : stations) {
                DataItem item = new DataItem();
                item.id = station.getId();
                item.logo = station.getLogo();
                item.freeCountStr = station.getFreeCount();
                item.lat = station.getLat();
                item.lng = station.getLng();
                item.follow = station.isFollow();
                vo.list.add(item);
            }
        }
        return vo;
    }

    public List<DataItem> getList() { return list; }

    public static class DataItem {
        private String id;
        private String logo;
        private String freeCountStr;
        private double lat;
        private double lng;
        private boolean checked;
        private boolean follow;

        public String getId() { return id; }
        public String getLogo() { return logo; }
        public String getFreeCountStr() { return freeCountStr; }
        public double getLat() { return lat; }
        public double getLng() { return lng; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
        public boolean isFollow() { return follow; }
        public void setFollow(boolean follow) { this.follow = follow; }
    }
}
