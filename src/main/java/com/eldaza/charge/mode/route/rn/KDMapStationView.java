/*
 * Shows charging stations on an AMap map inside a MapView, turns JSON marker data into custom-view
 * markers, and reports camera moves, zoom changes and marker taps to registered listeners.
 * setMarkers stores the marker type and JSON, then rebuilds the markers. The existing data markers
 * are cleared, and each parsed item is posted to a shared background handler thread. That thread
 * inflates the item's view and adds it to the map and to dataMarkers while holding a lock on that
 * list. maybeUpdate applies a stored camera position and, in station mode, swaps the selected
 * station's normal marker for a highlighted one, restoring the previous selection.
 */
package com.eldaza.charge.mode.route.rn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.eldaza.charge.mode.route.R;
import com.eldaza.charge.mode.route.bean.MapClusterMarkerVo;
import com.eldaza.charge.mode.route.bean.MapStationMarkerVo;
import com.eldaza.chezhubang.base.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the AMap listener interfaces itself; configMapView registers this instance for each
 * of them.
 */
public class KDMapStationView extends MapView implements
        AMap.OnCameraChangeListener,
        AMap.OnMarkerClickListener,
        AMap.OnMapLoadedListener,
        AMap.OnMapClickListener,
        AMap.OnMapTouchListener {

    /**
     * Map controller read from getMap() in configMapView; every marker and camera call goes
     * through it.
     */
    private AMap aMap;
    /**
     * Station data of the highlighted marker. It is used to rebuild that station's normal marker
     * when the selection moves, and is set again by adjustChargeStationMarkers when a new list
     * contains the highlighted station.
     */
    private MapStationMarkerVo lastSelectedMapStation;
    /**
     * Highlighted marker added by adjustStationSelectedMarker; it is kept outside dataMarkers, so
     * clearDataMarkers does not remove it.
     */
    private Marker lastSelectedMarker;

    /**
     * "station" selects per-station markers; any other non-empty value makes the JSON parse as
     * cluster markers.
     */
    private String markerZoomType;
    /**
     * JSON array text of the markers; while empty, setMarkers leaves the current markers as they
     * are.
     */
    private String markerData;
    /**
     * Camera target applied by maybeUpdate; null leaves the camera where it is.
     */
    private CameraPosition cameraPosition;
    /**
     * Zoom last seen by onCameraChange; it starts at -1 so the first callback's zoom differs and
     * counts as a zoom change.
     */
    private float currentZoomLevel = -1;
    /**
     * Tracked apart from currentZoomLevel so the finish callback detects its own zoom change even
     * after onCameraChange has already stored the new level.
     */
    private float currentFinishedZoomLevel = -1;
    /**
     * Selection pushed in by setSelectedMarker and read only by maybeUpdate.
     */
    private MarkerInfo selectedMarker;
    /**
     * Pin at the screen centre; it is created once after the first finished camera move and
     * bounced on every finished move after that.
     */
    private Marker screenCenterMarker;
    private boolean isFirstMove = true;

    /**
     * Set true by any map touch and false by maybeUpdate, so listeners can tell gesture-driven
     * camera changes from programmatic ones.
     */
    private boolean isUserAction;
    private OnMapMoveChangedListener onMapMoveChangedListener;
    private OnMapZoomChangedListener onMapZoomChangedListener;
    private OnMarkerSelectedListener onMarkerSelectedListener;

    /**
     * Station or cluster markers now on the map; they are written from the UI thread and the
     * addMarker thread, and the writes in adjustStationSelectedMarker, clearDataMarkers and the
     * handler hold this list's lock.
     */
    private final List<Marker> dataMarkers = new ArrayList<>();
    /**
     * Loaded once per view from the app assets and applied to the count texts.
     */
    private final Typeface cuntTextTypeface;

    public KDMapStationView(Context context) {
        super(context);
        cuntTextTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/D-DIN-Bold.ttf");
        // the thread is shared by all instances, so it is started only once
        if (ADD_MARKER_HANDLER.getState() == Thread.State.NEW) {
            ADD_MARKER_HANDLER.start();
        }
        // Messages sent to this handler run on the shared thread's looper, so marker views are
        // built off the main thread; getLooper waits until the started thread has its looper.
        mMainHandler = new AddMarketHandler(ADD_MARKER_HANDLER.getLooper());
        // MapView needs onCreate before use; the matching onDestroy is called in
        // onDetachedFromWindow.
        onCreate(null);
        configMapView();
    }

    private AddMarketHandler mMainHandler;
    /**
     * Static, so one background thread serves every instance, each with its own handler.
     */
    private static final HandlerThread ADD_MARKER_HANDLER = new HandlerThread("addMarker");

    public void setSelectedMarker(MarkerInfo selectedMarker) {
        this.selectedMarker = selectedMarker;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    /**
     * Turns off the zoom controls, the location button and rotate and tilt gestures, scales pinch
     * gestures around the map centre, and shows traffic and the user location.
     */
    private void configMapView() {
        aMap = getMap();

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setLogoBottomMargin(-100);
        uiSettings.setGestureScaleByMapCenter(true);
        aMap.setOnMapTouchListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setTrafficEnabled(true);
        aMap.setMyLocationEnabled(true);
        setMyLocationMarker();
    }

    /**
     * 设置我的位置标志
     */
    private void setMyLocationMarker() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Fill and stroke are fully transparent, which hides the accuracy circle around the
        // location.
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_user_location));
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 添加地图中心图标
     */
    private void addScreenCenterMarker() {
        // Drops the older pin so only one centre marker exists.
        if (screenCenterMarker != null) {
            screenCenterMarker.remove();
        }
        CameraPosition position = aMap.getCameraPosition();
        LatLng latLng = position.target;
        Projection projection = aMap.getProjection();
        Point point = projection.toScreenLocation(latLng);
        // zIndex 1 keeps the pin below data markers (2) and the highlighted marker (3).
        screenCenterMarker = aMap.addMarker(
                new MarkerOptions().anchor(0.215f, 0.8f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.rn_map_location_tips))
                        .zIndex(1));
        // Placed by screen pixels of the camera target rather than by LatLng, so it stays at the
        // view centre while the map moves under it.
        screenCenterMarker.setPositionByPixels(point.x, point.y);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the MapView lifecycle, then drops queued marker messages so the background thread
        // adds none to the destroyed map.
        onDestroy();
        mMainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Both values are stored before the rebuild, so later calls to maybeUpdate see the new marker
     * type.
     */
    public void setMarkers(String markerZoomType, String markerData) {
        this.markerZoomType = markerZoomType;
        this.markerData = markerData;
        updateChargeStationMarkers();
    }

    /**
     * Fires while the camera moves. A change counts as a zoom when the zoom differs from the
     * previous callback: 12 to 13 goes to the zoom listener, while a later pan at 13 goes to the
     * move listener. A zoom change with no zoom listener set goes to the move listener instead.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

        boolean hasZoomChanged = false;
        if (cameraPosition.zoom != currentZoomLevel) {
            hasZoomChanged = true;
            currentZoomLevel = cameraPosition.zoom;
        }
        LatLng center = cameraPosition.target;

        double distance = getDistance();
        if (hasZoomChanged && onMapZoomChangedListener != null) {
            onMapZoomChangedListener.onMapZoomChange(distance, currentZoomLevel, center, isUserAction);
        } else if (onMapMoveChangedListener != null) {
            onMapMoveChangedListener.onMapMoveChange(distance, currentZoomLevel, center, isUserAction);
        }
    }

    /**
     * Same split as onCameraChange, but it compares against currentFinishedZoomLevel while still
     * passing currentZoomLevel from onCameraChange to the listeners.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        boolean hasZoomChanged = false;
        if (cameraPosition.zoom != currentFinishedZoomLevel) {
            hasZoomChanged = true;
            currentFinishedZoomLevel = cameraPosition.zoom;
        }
        LatLng center = cameraPosition.target;
        double distance = getDistance();

        if (hasZoomChanged && onMapZoomChangedListener != null) {
            onMapZoomChangedListener.onMapZoomChangeFinish(distance, currentZoomLevel, center, isUserAction);
        } else if (onMapMoveChangedListener != null) {
            onMapMoveChangedListener.onMapMoveChangeFinish(distance, currentZoomLevel, center, isUserAction);
        }

        // The pin is created on the first finished move only; later moves just animate it.
        if (isFirstMove) {
            addScreenCenterMarker();
            isFirstMove = false;
        }

        // Runs after the first-move check so screenCenterMarker exists; every finished move, pan
        // or zoom, bounces the pin.
        playMarkerJumpAnim(screenCenterMarker);

    }

    /**
     * Ground width of the view: metres per pixel times width in pixels. For example, 0.5 m per
     * pixel on a 1080-pixel-wide view gives 540.
     */
    private double getDistance() {
        float scalePerPixel = aMap.getScalePerPixel();
        return scalePerPixel * getWidth();
    }

    /**
     * A tap on the centre pin returns false, leaving it to the map. Any other marker is reported
     * with its id and MarkerExtra, and the tap is consumed; the highlight itself is drawn later by
     * maybeUpdate.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        if (marker.equals(screenCenterMarker)) {
            return false;
        }

        // Every marker from createOrAddMarkerToMap carries a MarkerExtra, and the centre pin is
        // the only other marker added here, which is excluded above.
        MarkerExtra markerExtra = (MarkerExtra) marker.getObject();
        if (onMarkerSelectedListener != null) {
            onMarkerSelectedListener.onMarkerSelected(new MarkerInfo(marker.getId(), markerExtra));
        }
        return true;
    }

    /**
     * Moves the highlight to selectedMarker, returning early if that station is already
     * highlighted. Otherwise it restores the previous station as a normal, non-animated marker at
     * zIndex 3. It then removes the tapped marker from the map and from dataMarkers and adds the
     * selected layout in its place, animated, also at zIndex 3.
     */
    private void adjustStationSelectedMarker(MarkerInfo selectedMarker) {

        MapStationMarkerVo info = null;
        // info is used only for the comparison below; it stays null when there is no selection or
        // its extra is empty.
        if (selectedMarker != null
                && selectedMarker.getExtra() != null
                && selectedMarker.getExtra() != null
                && selectedMarker.getExtra().getExtra() != null
                && !TextUtils.isEmpty(selectedMarker.getExtra().getExtra().toString())) {
            info = JsonUtils.fromJson(selectedMarker.getExtra().getExtra().toString(), MapStationMarkerVo.class);
        }

        if (isSameStationMarker(lastSelectedMarker, info)) {
            return;
        }

        // The restored station goes back into dataMarkers so the next clearDataMarkers removes it
        // with the rest.
        if (lastSelectedMapStation != null) {
            synchronized (dataMarkers) {
            dataMarkers.add(createOrAddMarkerToMap(
                    new LatLng(
                            Double.parseDouble(lastSelectedMapStation.getLatitude()),
                            Double.parseDouble(lastSelectedMapStation.getLongitude())),
                    createStationMarkerView(lastSelectedMapStation),
                    lastSelectedMapStation, false, 3));
            }
            clearLastSelectedMarkers();
        }

        // A null selection only clears the highlight.
        if (selectedMarker == null) {
            return;
        }

        MapStationMarkerVo stationMarker = JsonUtils.fromJson(selectedMarker.getExtra().getExtra().toString(), MapStationMarkerVo.class);

        // Searches only markers on screen; if the tapped marker is gone, the old highlight is
        // already cleared and nothing new is highlighted.
        Marker mMapMarker = findMarkerById(selectedMarker.getId());
        if (mMapMarker == null) {
            return;
        }
        mMapMarker.remove();

        synchronized (dataMarkers) {
            dataMarkers.remove(mMapMarker);
        }

        lastSelectedMarker = createOrAddMarkerToMap(
                new LatLng(
                        Double.parseDouble(stationMarker.getLatitude()),
                        Double.parseDouble(stationMarker.getLongitude())),
                View.inflate(getContext(), R.layout.map_marker_selected, null),
                stationMarker, true, 3);

        lastSelectedMapStation = stationMarker;
    }

    /**
     * True when info has the same station id as the highlighted marker's station; any exception,
     * such as a failed cast or a null id, yields false.
     */
    private boolean isSameStationMarker(Marker lastSelectedMarker, MapStationMarkerVo info) {
        try {
            if (info != null && this.lastSelectedMarker != null) {
                MapStationMarkerVo temp = null;
                if (lastSelectedMarker.getObject() instanceof MarkerExtra) {
                    temp = (MapStationMarkerVo) ((MarkerExtra) (lastSelectedMarker.getObject())).getExtra();
                }
                if (temp != null) {
                    return info.getStationId().equals(temp.getStationId());
                }
            }
        } catch (Exception ignore) {

        }
        return false;
    }

    /**
     * Linear search by AMap marker id over the markers in the current screen area; returns null
     * when none matches.
     */
    private Marker findMarkerById(String id) {
        List<Marker> markers = aMap.getMapScreenMarkers();

        for (final Marker mapMarker : markers) {
            if (mapMarker.getId().equals(id)) {
                return mapMarker;
            }
        }
        return null;
    }

    /**
     * Applies the state pushed in by the setters. It animates to cameraPosition, stops if no
     * marker type is set, drops the highlight when nothing is selected, and in station mode
     * redraws the selection. isUserAction is reset first, so callbacks from this move report false
     * unless the user touches the map.
     */
    public void maybeUpdate() {
        isUserAction = false;
        if (cameraPosition != null) {
            moveCamera(cameraPosition);
        }
        if (TextUtils.isEmpty(markerZoomType)) {
            return;
        }

        // With no selection the highlighted marker goes here; lastSelectedMapStation stays set so
        // that, in station mode, adjustStationSelectedMarker restores it as a normal marker.
        if (selectedMarker == null) {
            if (lastSelectedMarker != null) {
                lastSelectedMarker.remove();
                lastSelectedMarker = null;
            }
        }

        if (markerZoomType.equals("station")) {
            adjustStationSelectedMarker(selectedMarker);
        }
    }

    void moveCamera(CameraPosition cameraPosition) {
        // Animates over 250 ms with no completion callback.
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 250, null);
    }


    private void updateChargeStationMarkers() {

        if (TextUtils.isEmpty(markerData)) {
            return;
        }

        if (markerZoomType.equals("station")) {
            adjustChargeStationMarkers();
        } else {
            adjustChargeStationClusterMarkers();
        }
    }

    /**
     * Replaces all data markers with one marker per parsed station, built asynchronously. The
     * highlighted station is not re-added but becomes lastSelectedMapStation, so the highlight
     * stays and a later deselect restores it.
     */
    private void adjustChargeStationMarkers() {
        List<MapStationMarkerVo> stationMarkerVoList = JsonUtils.fromJson(markerData, new TypeToken<ArrayList<MapStationMarkerVo>>() {
        }.getType());

        clearDataMarkers();

        if (stationMarkerVoList == null || stationMarkerVoList.size() == 0) {
            return;
        }

        // Queued items from an earlier list are dropped first, so they are not added on
        // top of the list just cleared.
        mMainHandler.removeCallbacksAndMessages(null);
        for (MapStationMarkerVo marker : stationMarkerVoList) {
            if (isSameStationMarker(lastSelectedMarker, marker)) {
                lastSelectedMapStation = marker;
            } else {
                // what 1 tells the handler to build a station marker view.
                Message message = Message.obtain();
                message.obj = marker;
                message.what = 1;
                mMainHandler.sendMessage(message);
            }
        }
    }

    /**
     * The collection icon shows when isCollection is 1. The fast and slow rows show free/total
     * only when the total parses to a non-zero number; for example, slowCount "8" with
     * slowUnusedCount "3" reads 3 and /8. A non-numeric count throws NumberFormatException, which
     * the handler's catch swallows, skipping that marker.
     */
    private View createStationMarkerView(MapStationMarkerVo stationMarkerVo) {

        View marker = View.inflate(getContext(), R.layout.map_marker_station, null);

        View quickMarkerContainer = marker.findViewById(R.id.ll_quick);
        TextView tvQuickFree = marker.<TextView>findViewById(R.id.tv_quick_free);
        TextView tvQuickTotal = marker.<TextView>findViewById(R.id.tv_quick_total);
        ImageView icGuideIndicator = marker.findViewById(R.id.iv_collect);

        if (stationMarkerVo.getIsCollection() == 1) {
            icGuideIndicator.setVisibility(View.VISIBLE);
        } else {
            icGuideIndicator.setVisibility(View.GONE);
        }

        if (stationMarkerVo.getQuickCount() == null || Integer.parseInt(stationMarkerVo.getQuickCount()) == 0) {
            quickMarkerContainer.setVisibility(View.GONE);
        } else {
            quickMarkerContainer.setVisibility(View.VISIBLE);
            tvQuickFree.setText(stationMarkerVo.getQuickUnusedCount());
            tvQuickTotal.setText(String.format("/%s", stationMarkerVo.getQuickCount()));
        }

        View slowMarkerContainer = marker.findViewById(R.id.ll_slow);
        TextView tvSlowFree = marker.<TextView>findViewById(R.id.tv_slow_free);
        TextView tvSlowTotal = marker.<TextView>findViewById(R.id.tv_slow_total);

        if (stationMarkerVo.getSlowCount() == null || Integer.parseInt(stationMarkerVo.getSlowCount()) == 0) {
            slowMarkerContainer.setVisibility(View.GONE);
        } else {
            slowMarkerContainer.setVisibility(View.VISIBLE);
            tvSlowFree.setTypeface(cuntTextTypeface);
            tvSlowFree.setText(stationMarkerVo.getSlowUnusedCount());
            tvSlowTotal.setTypeface(cuntTextTypeface);
            tvSlowTotal.setText(String.format("/%s", stationMarkerVo.getSlowCount()));
        }

        View ivVip = marker.findViewById(R.id.iv_vip);
        ivVip.setVisibility(stationMarkerVo.isVipStation() ? View.VISIBLE : View.GONE);

        return marker;
    }

    /**
     * Same flow as adjustChargeStationMarkers for clusters, with message type 2 and no selection
     * handling.
     */
    private void adjustChargeStationClusterMarkers() {
        List<MapClusterMarkerVo> clusterMarkerVoList = JsonUtils.fromJson(markerData, new TypeToken<ArrayList<MapClusterMarkerVo>>() {
        }.getType());

        clearDataMarkers();

        if (clusterMarkerVoList == null || clusterMarkerVoList.size() == 0) {
            return;
        }

        mMainHandler.removeCallbacksAndMessages(null);
        for (MapClusterMarkerVo marker : clusterMarkerVoList) {
            Message message = Message.obtain();
            message.obj = marker;
            message.what = 2;
            mMainHandler.sendMessage(message);
        }
    }

    private <T> List<T> getMarkerDataIfNeeded(List<T> infoList) {
        List<T> dataToBeAdded = new ArrayList<>(infoList);

        Iterator<Marker> it = dataMarkers.iterator();
        for (; it.hasNext(); ) {
            Marker mapMarker = it.next();
            Object obj = mapMarker.getObject();
            if (obj instanceof MarkerExtra) {
                boolean removed = dataToBeAdded.remove(((MarkerExtra) obj).getExtra());
                if (!removed) {
                    it.remove();
                    mapMarker.remove();
                }
            }
        }
        return dataToBeAdded;
    }

    /**
     * Type 3 gives the level1 layout, 2 gives level2, and any other value gives level3. Types 3
     * and 2 show free/total, so unusedCount "4" with count 10 reads 4 and /10; other types show
     * only the total.
     */
    private View createClusterMarkerView(MapClusterMarkerVo clusterMarkerVo) {
        int markerType = clusterMarkerVo.getType();
        int layoutId;
        if (markerType == 3) {
            layoutId = R.layout.map_marker_station_cluster_level1;
        } else if (markerType == 2) {
            layoutId = R.layout.map_marker_station_cluster_level2;
        } else {
            layoutId = R.layout.map_marker_station_cluster_level3;
        }

        View marker = View.inflate(getContext(), layoutId, null);

        if (markerType != 3 && markerType != 2) {
            TextView tvCount = marker.<TextView>findViewById(R.id.tv_total);
            tvCount.setTypeface(cuntTextTypeface);
            tvCount.setText(String.format("%s", clusterMarkerVo.getCount()));
        } else {
            TextView tvUnUsed = marker.<TextView>findViewById(R.id.tv_free);
            TextView tvTotal = marker.<TextView>findViewById(R.id.tv_total);

            tvUnUsed.setTypeface(cuntTextTypeface);
            tvUnUsed.setText(clusterMarkerVo.getUnusedCount());

            tvTotal.setTypeface(cuntTextTypeface);
            tvTotal.setText(String.format("/%s", clusterMarkerVo.getCount()));
        }

        return marker;
    }

    /**
     * Removes the highlighted marker from the map and forgets its station, without restoring a
     * normal marker.
     */
    private void clearLastSelectedMarkers() {
        if (lastSelectedMarker != null) {
            lastSelectedMarker.remove();
            lastSelectedMarker = null;
        }
        lastSelectedMapStation = null;
    }

    /**
     * Removes every tracked data marker from both the list and the map under the list lock, so the
     * handler thread cannot add one mid-clear. Messages already queued would still add their
     * markers afterwards, which is why both rebuild methods remove them right after this call.
     */
    private void clearDataMarkers() {

        synchronized (dataMarkers) {
            Iterator<Marker> it = dataMarkers.iterator();
            for (; it.hasNext(); ) {
                Marker mapMarker = it.next();
                it.remove();
                mapMarker.remove();
            }
        }
    }

    /**
     * Defaults for data markers: animated, at zIndex 2, below the highlight at 3.
     */
    private Marker createOrAddMarkerToMap(LatLng latLng, View view, Object obj) {
        return createOrAddMarkerToMap(latLng, view, obj, true, 2);
    }

    /**
     * Adds a marker centred on latLng whose icon is a bitmap of view, and stores obj wrapped in a
     * MarkerExtra on the marker for taps and comparisons.
     */
    private Marker createOrAddMarkerToMap(LatLng latLng, View view, Object obj, boolean animate, float zIndex) {

        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromView(view))
                .zIndex(zIndex)
                .anchor(0.5f, 0.5f));

        marker.setObject(new MarkerExtra(obj));

        if (animate) {
            playMarkerScaleAnim(marker);
        }

        return marker;
    }

    /**
     * 设置重心点动画
     */
    private void playMarkerJumpAnim(Marker marker) {
        // Takes the pin's screen point, moves it 125 pixels up and converts it back to a LatLng as
        // the animation target.
        LatLng tempLat = marker.getPosition();
        Point nowPoint = aMap.getProjection().toScreenLocation(tempLat);
        nowPoint.y -= 125;
        LatLng endLatLng = aMap.getProjection().fromScreenLocation(nowPoint);

        TranslateAnimation translateAnimation = new TranslateAnimation(endLatLng);
        // The curve rises from 0 to 0.5 at the midpoint and falls back to 0 at the end: 0.25 gives
        // 0.375, 0.5 gives 0.5, and 1 gives 0.5 - sqrt(0.5 * 0.5) = 0. The pin therefore rises
        // about half of the 125 pixels and lands where it began.
        translateAnimation.setInterpolator(input -> (float) (input <= 0.5 ?
                (0.5 - 2 * (0.5 - input) * (0.5 - input)) :
                (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)))));
        translateAnimation.setDuration(500L);

        marker.setAnimation(translateAnimation);
        marker.startAnimation();
    }

    /**
     * 为 marker加放大缩小动画
     */
    private void playMarkerScaleAnim(Marker marker) {
        // Grows from 80% to full size; AnticipateInterpolator with tension 4 first pulls back
        // below the start before growing.
        ScaleAnimation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f);
        animation.setInterpolator(new AnticipateInterpolator(4.0f));
        animation.setDuration(250);
        marker.setAnimation(animation);
        marker.startAnimation();
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Any touch, even one that does not move the camera, marks later camera changes as user
        // actions until maybeUpdate resets the flag.
        isUserAction = true;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * Only stored; the camera moves on the next maybeUpdate.
     */
    public void setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public void setOnMapMoveChangedListener(OnMapMoveChangedListener onMapMoveChangedListener) {
        this.onMapMoveChangedListener = onMapMoveChangedListener;
    }

    public void setOnMapZoomChangedListener(OnMapZoomChangedListener onMapZoomChangedListener) {
        this.onMapZoomChangedListener = onMapZoomChangedListener;
    }

    public void setOnMarkerSelectedListener(OnMarkerSelectedListener onMarkerSelectedListener) {
        this.onMarkerSelectedListener = onMarkerSelectedListener;
    }

    /**
     * Gets the tapped marker's id and MarkerExtra; the tap by itself does not change the
     * highlight.
     */
    public interface OnMarkerSelectedListener {
        void onMarkerSelected(MarkerInfo markerInfo);
    }

    /**
     * Called for camera changes without a zoom change, or for zoom changes when no zoom listener
     * is set; distance is the view width from getDistance.
     */
    public interface OnMapMoveChangedListener {
        void onMapMoveChange(double distance, double zoomLevel, LatLng center, boolean isUserAction);

        void onMapMoveChangeFinish(double distance, double zoomLevel, LatLng center, boolean isUserAction);
    }

    public interface OnMapZoomChangedListener {
        void onMapZoomChange(double distance, double zoomLevel, LatLng center, boolean isUserAction);

        void onMapZoomChangeFinish(double distance, double zoomLevel, LatLng center, boolean isUserAction);
    }

    /**
     * Runs on the shared addMarker thread. Each message builds one marker view and adds it to the
     * map and to dataMarkers while holding the list lock, so these adds never interleave with
     * clearDataMarkers or the selection changes.
     */
    private class AddMarketHandler extends Handler {

        AddMarketHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // process incoming messages here
            synchronized (dataMarkers) {
            try {
                if (msg.what == 1) {
                    MapStationMarkerVo markerVo = (MapStationMarkerVo) msg.obj;
                    // Items with an empty latitude or longitude are skipped; a coordinate or count
                    // that fails to parse throws into the catch below, dropping just that item.
                    if (markerVo != null && !TextUtils.isEmpty(markerVo.getLatitude()) && !TextUtils.isEmpty(markerVo.getLongitude())) {
                        dataMarkers.add(createOrAddMarkerToMap(
                                new LatLng(
                                        Double.parseDouble(markerVo.getLatitude()),
                                        Double.parseDouble(markerVo.getLongitude())),
                                createStationMarkerView(markerVo),
                                markerVo));
                    }
                } else if (msg.what == 2) {
                    MapClusterMarkerVo markerVo = (MapClusterMarkerVo) msg.obj;
                    if (markerVo != null && !TextUtils.isEmpty(markerVo.getLatitude()) && !TextUtils.isEmpty(markerVo.getLongitude())) {
                        dataMarkers.add(createOrAddMarkerToMap(
                                new LatLng(
                                        Double.parseDouble(markerVo.getLatitude()),
                                        Double.parseDouble(markerVo.getLongitude())),
                                createClusterMarkerView(markerVo),
                                markerVo));
                    }
                }
            } catch (Exception ignore) {

            }
            }
        }
    }
}
