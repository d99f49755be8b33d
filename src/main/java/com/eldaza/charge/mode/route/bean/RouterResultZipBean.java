package com.eldaza.charge.mode.route.bean;

/** The two driving searches of a route: the shortest time and the other strategy. */
public class RouterResultZipBean {
    private final DriveRouteWrapperResult routeShortTime;
    private final DriveRouteWrapperResult routeLeastCost;

    public RouterResultZipBean(DriveRouteWrapperResult routeShortTime, DriveRouteWrapperResult routeLeastCost) {
        this.routeShortTime = routeShortTime;
        this.routeLeastCost = routeLeastCost;
    }

    public DriveRouteWrapperResult getRouteShortTime() { return routeShortTime; }
    public DriveRouteWrapperResult getRouteLeastCost() { return routeLeastCost; }
}
