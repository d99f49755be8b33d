/*
 * Runs continuous AMap location updates every 30 seconds (1000 * 30 ms) through one process-wide
 * client, option and listener kept in static fields. startLocation creates or reuses the client
 * and option and swaps in a fresh listener. Each callback copies the result into a Location,
 * stores it in LocationMessage and then forwards the raw result to the caller. stopLocation tears
 * all three down so the next start rebuilds them; relocation is simply stop followed by start.
 */
package com.zenrilix.android.service.map;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zenrilix.android.service.map.bean.Location;
import com.zenrilix.android.service.map.call.AMapChangeLocationListener;
import com.zenrilix.android.service.map.utils.InitCityCode;

/**
 * 高德循环定位服务
 */
public class LoopLocationService {

    /*定位客户端*/
    private static AMapLocationClient mLocationClient = null;

    /*定位参数*/
    private static AMapLocationClientOption mLocationOption = null;

    /*地址监听*/
    private static AMapLocationListener locationListener = null;

    /*开始定位*/
    public static void startLocation(final AMapChangeLocationListener aMapChangeLocationListener) {

        if (mLocationClient == null) {
            try {
                // If this throws, including when LocationService.init was never called, the
                // exception is only printed and the client stays null. The null checks below then
                // make the whole start do nothing, and the caller is never told.
                mLocationClient = new AMapLocationClient(LocationService.mApplication.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        //初始化定位参数
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
        }

        /*高精度定位模式*/
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /*循环定位*/
        /*设置定位间隔,单位毫秒*/
        mLocationOption.setInterval(1000 * 30);
        /*设置是否只定位一次*/
        mLocationOption.setOnceLocation(false);
        /*设置是否返回地址信息*/
        mLocationOption.setNeedAddress(false);
        /*设置是否取最新的定位结果*/
        mLocationOption.setOnceLocationLatest(true);
        /*给定位客户端对象设置定位参数*/
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
        }
        /*设置定位回调监听*/
        if (mLocationClient != null && locationListener != null) {
            // A repeated start reuses the existing client, so the previous listener is removed
            // first; only the callback from the latest start receives results.
            mLocationClient.unRegisterLocationListener(locationListener);
        }
        locationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    Location location = new Location();
                    location.setAddress(aMapLocation.getAddress());
                    location.setAoiName(aMapLocation.getAoiName());
                    location.setCity(aMapLocation.getCity());

                    /*如果高德返回的城市code不为空就使用返回的 如果为空 就赋值初始化的*/
                    if (!TextUtils.isEmpty(aMapLocation.getCityCode())) {
                        // The non-empty code is also saved in the shared InitCityCode holder, so a
                        // later result with an empty code, from this service or the one-shot one,
                        // falls back to the last known code.
                        location.setCityCode(aMapLocation.getCityCode());
                        InitCityCode.cityCode = aMapLocation.getCityCode();
                    } else {
                        location.setCityCode(InitCityCode.cityCode);
                    }

                    location.setCountry(aMapLocation.getCountry());
                    location.setDistrict(aMapLocation.getDistrict());
                    location.setLatitude(aMapLocation.getLatitude());
                    location.setLongitude(aMapLocation.getLongitude());
                    location.setPoiName(aMapLocation.getPoiName());
                    location.setProvince(aMapLocation.getProvince());
                    location.setLocationMessage(aMapLocation.toString());

                    // No success check is made here, so the stored value is whatever the latest
                    // non-null result held.
                    LocationMessage.setLocation(location);
                }
                // The caller is notified even when the result is null, so its listener must handle
                // null.
                if (aMapChangeLocationListener != null) {
                    aMapChangeLocationListener.onLocationChangeListener(aMapLocation);
                }
            }
        };
        if (mLocationClient != null) {
            /*设置定位监听*/
            mLocationClient.setLocationListener(locationListener);
            /*开始定位*/
            mLocationClient.startLocation();
        }
    }

    /*停止定位*/
    public static void stopLocation() {
        // Does nothing unless both the client and the listener exist, that is, after a start whose
        // client was created.
        if (mLocationClient != null && locationListener != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(locationListener);//取消监听
            mLocationClient.onDestroy();

            // Clearing all three fields makes the next startLocation build a new client and
            // option.
            mLocationClient = null;
            locationListener = null;
            mLocationOption = null;
        }
    }

    /*重新定位*/
    public static void relocation(AMapChangeLocationListener aMapChangeLocationListener) {
        //停止定位
        stopLocation();
        //重新定位
        startLocation(aMapChangeLocationListener);
    }
}
