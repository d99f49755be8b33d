package com.eldaza.charge.mode.route.bean;

import java.util.Objects;

/** One address picked in the address search, kept in the search history. */
public class SearchRecordEntity {
    private String name;
    private String address;
    private double latitude;
    private double longitude;

    public SearchRecordEntity(String name, String address, double latitude, double longitude) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() { return name; }
    public String getAddress() { return address; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }

    /** The same place picked again replaces its older record. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SearchRecordEntity)) return false;
        SearchRecordEntity that = (SearchRecordEntity) o;
        return Objects.equals(name, that.name) && Objects.equals(address, that.address);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, address);
    }
}
