package com.zenrilix.android.service.map.utils;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving path on the map: one line through its steps, a marker at each end and, when
 * shown, one at each step's start.
 */
public class DrivingRouteOverlay {

    private final Context context;
    private final AMap aMap;
    private final LatLng start;
    private final LatLng end;
    private final List<LatLng> points = new ArrayList<>();
    private final List<LatLng> stepStarts = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private Polyline polyline;
    private boolean nodeIconVisible = true;
    private int color = Color.parseColor("#4FC086");

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        this.context = context;
        this.aMap = aMap;
        this.start = new LatLng(start.getLatitude(), start.getLongitude());
        this.end = new LatLng(end.getLatitude(), end.getLongitude());
        points.add(this.start);
        if (path != null && path.getSteps() != null) {
            for (DriveStep step : path.getSteps()) {
                List<LatLonPoint> line = step.getPolyline();
                if (line == null || line.isEmpty()) continue;
                stepStarts.add(new LatLng(line.get(0).getLatitude(), line.get(0).getLongitude()));
                for (LatLonPoint point : line) points.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }
        points.add(this.end);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /** The points of the drawn line, start to end. */
    public List<LatLng> getLatLngList() {
        return points;
    }

    public void addToMap() {
        float width = 8 * context.getResources().getDisplayMetrics().density;
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points).color(color).width(width));
        markers.add(aMap.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        markers.add(aMap.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
        if (nodeIconVisible) {
            for (LatLng node : stepStarts) markers.add(aMap.addMarker(new MarkerOptions().position(node)));
        }
    }

    public void removeFromMap() {
        if (polyline != null) polyline.remove();
        polyline = null;
        for (Marker marker : markers) marker.remove();
        markers.clear();
    }

    /** Moves the camera so that the whole line fits a view of this size. */
    public void zoomToSpan(int width, int height) {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng point : points) bounds.include(point);
        int padding = (int) (40 * context.getResources().getDisplayMetrics().density);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), width, height, padding));
    }
}
