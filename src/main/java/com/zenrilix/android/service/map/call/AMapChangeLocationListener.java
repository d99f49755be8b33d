package com.zenrilix.android.service.map.call;

import com.amap.api.location.AMapLocation;

/** Receives the fix (or the failed attempt) that a location service ends with. */
public interface AMapChangeLocationListener {
    void onLocationChangeListener(AMapLocation aMapLocation);
}
