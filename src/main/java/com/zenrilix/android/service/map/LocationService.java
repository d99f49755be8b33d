/*
 * Static entry point for AMap location and POI search. init stores the Application whose context
 * every client and search uses, and setStrategy sets the retry count and interval that each new
 * one-shot run copies. The other calls hand off to one of four things: the one-shot service held
 * by this instance, the shared looping service, the last stored Location, or a new POIHandler for
 * each search.
 */
package com.zenrilix.android.service.map;

import android.app.Application;

import com.zenrilix.android.service.map.bean.Location;
import com.zenrilix.android.service.map.call.AMapChangeLocationListener;
import com.zenrilix.android.service.map.call.OnGetPoiInputListener;
import com.zenrilix.android.service.map.manager.POIHandler;

/**
 * 高德定位服务、设置定位策略
 */

public class LocationService {

    /*Application for context*/
    public static Application mApplication;
    /*一次定位策略最大循环次数*/
    private static int mMaxLooperCount = 5;
    /*两次定位间隔时间*/
    private static int mIntervalMille = 2000;

    /**
     * Must run before any location or POI call: the POI methods dereference mApplication directly,
     * and both location services build their client from it.
     */
    public static void init(Application application) {
        mApplication = application;
    }

    /**
     * @param maxLooperCount 最大循环次数
     * @param intervalMille  每次间隔时间:毫秒
     */
    public static void setStrategy(int maxLooperCount, int intervalMille) {
        // The values are read only when setOnceLocationListener builds a run, so a change affects
        // later runs and not one already started; being static, it applies to every instance.
        mMaxLooperCount = maxLooperCount;
        mIntervalMille = intervalMille;
    }

    // 一次定位
    private OnceLocationService service;

    /**
     * 采取一次定位策略
     */
    public LocationService setOnceLocationListener(AMapChangeLocationListener aMapChangeLocationListener) {
        // Each call builds a new one-shot service and replaces the field, so releaseOnce acts on
        // the latest run only.
        service = new OnceLocationService();
        service.interval(mMaxLooperCount, mIntervalMille);
        service.startLocation(aMapChangeLocationListener);
        return this;
    }

    /**
     * 使用一次定位策略后如果不用记得释放
     */
    public void releaseOnce() {
        if (service != null) {
            service.release();
        }
    }

    /**
     * 采取循环定位策略
     */
    public LocationService setLooperLocationListener(AMapChangeLocationListener aMapChangeLocationListener) {
        // The looping service keeps its state in static fields, so stopLocation stops it no matter
        // which instance started it.
        LoopLocationService.startLocation(aMapChangeLocationListener);
        return this;
    }

    /**
     * 停止定位
     */
    public static void stopLocation() {
        LoopLocationService.stopLocation();
    }

    /**
     * 获取地址信息
     */
    public static Location getLocation() {
        // Both the looping and one-shot callbacks write to this same holder, so this returns
        // whichever stored last.
        return LocationMessage.getLocation();
    }

    /**
     * 获取附近的信息列表
     * @param keyword 关键字
     */
    public static void getPOIByKeyword(String keyword, OnGetPoiInputListener onGetPoiInputListener) {
        // The three overloads differ only in passing city and cityLimit on to a POIHandler created
        // per call.
        new POIHandler().getPOIBykeyword(mApplication.getApplicationContext(), keyword, onGetPoiInputListener);
    }

    public static void getPOIByKeyword(String keyword, String city, OnGetPoiInputListener onGetPoiInputListener) {
        new POIHandler().getPOIBykeyword(mApplication.getApplicationContext(), keyword, city, onGetPoiInputListener);
    }

    public static void getPOIByKeyword(String keyword, String city, boolean cityLimit, OnGetPoiInputListener onGetPoiInputListener) {
        new POIHandler().getPOIBykeyword(mApplication.getApplicationContext(), keyword, city, cityLimit, onGetPoiInputListener);
    }
}
