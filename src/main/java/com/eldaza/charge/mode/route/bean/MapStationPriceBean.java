package com.eldaza.charge.mode.route.bean;

/** A station's price as the map shows it. */
public class MapStationPriceBean {
    private String displayPrice;

    public String getDisplayPrice() { return displayPrice; }
}
