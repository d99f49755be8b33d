package com.eldaza.charge.mode.route.rn;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.eldaza.chezhubang.base.utils.JsonUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.Map;

/**
 * The RN view manager of {@link KDMapStationView}: props {@code markers} ({zoomType, data}),
 * {@code selectedMarker} ({id, extra}) and {@code cameraPosition} ({latitude, longitude, zoom}) are
 * applied after each update; camera and marker events go to the JS props of
 * {@link KDMapStationViewHelper.Events}; command {@code moveCamera} moves the camera.
 */
public class KDMapStationViewManager extends SimpleViewManager<KDMapStationView> {

    @Override
    public String getName() {
        return "KDMapStationView";
    }

    @Override
    protected KDMapStationView createViewInstance(ThemedReactContext reactContext) {
        KDMapStationView view = new KDMapStationView(reactContext);
        view.setOnMapMoveChangedListener(new KDMapStationView.OnMapMoveChangedListener() {
            @Override
            public void onMapMoveChange(double distance, double zoomLevel, LatLng center, boolean isUserAction) {
                send(view, KDMapStationViewHelper.Events.MOVE_CHANGE, camera(distance, zoomLevel, center, isUserAction));
            }

            @Override
            public void onMapMoveChangeFinish(double distance, double zoomLevel, LatLng center, boolean isUserAction) {
                send(view, KDMapStationViewHelper.Events.MOVE_CHANGE_FINISHED, camera(distance, zoomLevel, center, isUserAction));
                send(view, KDMapStationViewHelper.Events.CHANGE_FINISHED, camera(distance, zoomLevel, center, isUserAction));
            }
        });
        view.setOnMapZoomChangedListener(new KDMapStationView.OnMapZoomChangedListener() {
            @Override
            public void onMapZoomChange(double distance, double zoomLevel, LatLng center, boolean isUserAction) {
                send(view, KDMapStationViewHelper.Events.ZOOM_CHANGE, camera(distance, zoomLevel, center, isUserAction));
            }

            @Override
            public void onMapZoomChangeFinish(double distance, double zoomLevel, LatLng center, boolean isUserAction) {
                send(view, KDMapStationViewHelper.Events.ZOOM_CHANGE_FINISHED, camera(distance, zoomLevel, center, isUserAction));
                send(view, KDMapStationViewHelper.Events.CHANGE_FINISHED, camera(distance, zoomLevel, center, isUserAction));
            }
        });
        view.setOnMarkerSelectedListener(markerInfo -> {
            WritableMap map = Arguments.createMap();
            map.putString("id", markerInfo.getId());
            Object extra = markerInfo.getExtra() == null ? null : markerInfo.getExtra().getExtra();
            map.putString("extra", extra == null ? null : extra instanceof String ? (String) extra : JsonUtils.toJson(extra));
            send(view, KDMapStationViewHelper.Events.MARKER_PRESS, map);
        });
        return view;
    }

    private static WritableMap camera(double distance, double zoomLevel, LatLng center, boolean isUserAction) {
        WritableMap map = Arguments.createMap();
        map.putDouble("distance", distance);
        map.putDouble("zoom", zoomLevel);
        map.putDouble("latitude", center.latitude);
        map.putDouble("longitude", center.longitude);
        map.putBoolean("isUserAction", isUserAction);
        return map;
    }

    private static void send(View view, KDMapStationViewHelper.Events event, WritableMap data) {
        if (view.getContext() instanceof ReactContext) {
            ((ReactContext) view.getContext()).getJSModule(RCTEventEmitter.class)
                    .receiveEvent(view.getId(), event.key(), data);
        }
    }

    static CameraPosition cameraPosition(ReadableMap map) {
        if (map == null || !map.hasKey("latitude") || !map.hasKey("longitude")) {
            return null;
        }
        float zoom = map.hasKey("zoom") ? (float) map.getDouble("zoom") : 15f;
        return new CameraPosition(new LatLng(map.getDouble("latitude"), map.getDouble("longitude")), zoom, 0, 0);
    }

    @ReactProp(name = "markers")
    public void setMarkers(KDMapStationView view, ReadableMap markers) {
        if (markers != null) {
            view.setMarkers(markers.hasKey("zoomType") ? markers.getString("zoomType") : null,
                    markers.hasKey("data") ? markers.getString("data") : null);
        }
    }

    @ReactProp(name = "selectedMarker")
    public void setSelectedMarker(KDMapStationView view, ReadableMap marker) {
        view.setSelectedMarker(marker == null ? null : new MarkerInfo(
                marker.hasKey("id") ? marker.getString("id") : null,
                new MarkerExtra(marker.hasKey("extra") ? marker.getString("extra") : null)));
    }

    @ReactProp(name = "cameraPosition")
    public void setCameraPosition(KDMapStationView view, ReadableMap position) {
        view.setCameraPosition(cameraPosition(position));
    }

    @Override
    protected void onAfterUpdateTransaction(KDMapStationView view) {
        super.onAfterUpdateTransaction(view);
        view.maybeUpdate();
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        return KDMapStationViewHelper.getCommandsMap();
    }

    @Override
    public void receiveCommand(KDMapStationView view, int commandId, ReadableArray args) {
        if (commandId == KDMapStationViewHelper.COMMAND_MOVE_CAMERA && args != null && args.size() > 0) {
            CameraPosition position = cameraPosition(args.getMap(0));
            if (position != null) {
                view.moveCamera(position);
            }
        }
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        for (KDMapStationViewHelper.Events event : KDMapStationViewHelper.Events.values()) {
            builder.put(event.key(), MapBuilder.of("registrationName", event.eventName()));
        }
        return builder.build();
    }
}
