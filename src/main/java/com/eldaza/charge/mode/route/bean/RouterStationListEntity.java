package com.eldaza.charge.mode.route.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/** The stations along a route. */
public class RouterStationListEntity extends BaseEntity {
    private List<Station> result;

    public List<Station> getResult() { return result; }

    public static class Station {
        private String id;
        private String name;
        private String logo;
        private String address;
        private double lat;
        private double lng;
        private String freeCount;
        private String price;
        private String reducePrice;
        private String range;
        private boolean follow;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getLogo() { return logo; }
        public String getAddress() { return address; }
        public double getLat() { return lat; }
        public double getLng() { return lng; }
        public String getFreeCount() { return freeCount; }
        public String getPrice() { return price; }
        public String getReducePrice() { return reducePrice; }
        public String getRange() { return range; }
        public boolean isFollow() { return follow; }
        public void setFollow(boolean follow) { this.follow = follow; }
    }
}
