package com.eldaza.charge.mode.route.bean;

/** A station along the route as its bubble shows it. */
public class RouterStationDetailVo {
    private String id;
    private double lat;
    private double lng;
    private String name;
    private String reducePrice;
    private String price;
    private String address;
    private String range;
    private boolean follow;

    public String getId() { return id; }
    public double getLat() { return lat; }
    public double getLng() { return lng; }
    public String getName() { return name; }
    public String getReducePrice() { return reducePrice; }
    public String getPrice() { return price; }
    public String getAddress() { return address; }
    public String getRange() { return range; }
    public boolean isFollow() { return follow; }
    public void setFollow(boolean follow) { this.follow = follow; }
}
