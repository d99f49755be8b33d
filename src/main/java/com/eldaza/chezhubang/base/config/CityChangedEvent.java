package com.eldaza.chezhubang.base.config;

/** A city chosen on the city page (EventBus), with the page that asked for it. */
public class CityChangedEvent {
    private final String source;
    private final City city;

    public CityChangedEvent(String source, City city) {
        this.source = source;
        this.city = city;
    }

    public String getSource() { return source; }
    public City getCity() { return city; }

    public static class City {
        private String name;
        private String lat;
        private String lon;
        private String code;

        public City(String name, String lat, String lon, String code) {
            this.name = name;
            this.lat = lat;
            this.lon = lon;
            this.code = code;
        }

        public String getName() { return name; }
        public String getLat() { return lat; }
        public String getLon() { return lon; }
        public String getCode() { return code; }
    }
}
