package com.zenrilix.android.service.map.call;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/** Receives the places that a keyword search found, or the search's error code. */
public interface OnGetPoiInputListener {
    void onGetPoiInput(List<PoiItem> pois, int code);
}
