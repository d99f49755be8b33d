package com.zenrilix.android.service.map.manager;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.core.PoiItem;
import com.zenrilix.android.service.map.call.OnGetPoiInputListener;

import java.util.ArrayList;

/** Searches AMap's places by keyword, in a city or everywhere. */
public class POIHandler {

    public void getPOIBykeyword(Context context, String keyword, OnGetPoiInputListener listener) {
        getPOIBykeyword(context, keyword, "", false, listener);
    }

    public void getPOIBykeyword(Context context, String keyword, String city, OnGetPoiInputListener listener) {
        getPOIBykeyword(context, keyword, city, false, listener);
    }

    public void getPOIBykeyword(Context context, String keyword, String city, boolean cityLimit, OnGetPoiInputListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        query.setCityLimit(cityLimit);
        try {
            PoiSearch search = new PoiSearch(context, query);
            search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int code) {
                    listener.onGetPoiInput(result != null ? result.getPois() : new ArrayList<>(), code);
                }

                @Override
                public void onPoiItemSearched(PoiItem item, int code) {
                }
            });
            search.searchPOIAsyn();
        } catch (AMapException e) {
            listener.onGetPoiInput(new ArrayList<>(), e.getErrorCode());
        }
    }
}
