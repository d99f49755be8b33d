/*
 * Runs one location sequence with retries for a single caller. startLocation configures a
 * per-instance AMap client with the values given to interval(). The run ends on the first fix with
 * usable coordinates, on lost network, or after maxLooperCount failed callbacks, and the caller is
 * notified at that end. Results that carry data are stored in LocationMessage and fall back on the
 * shared InitCityCode, as in the looping service. The internal stop keeps the client for reuse;
 * release destroys it. interval should be called before startLocation, since both values otherwise
 * stay at zero.
 */
package com.zenrilix.android.service.map;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zenrilix.android.service.map.bean.Location;
import com.zenrilix.android.service.map.call.AMapChangeLocationListener;
import com.zenrilix.android.service.map.utils.HttpUtils;
import com.zenrilix.android.service.map.utils.InitCityCode;

/**
 * 高德单次定位服务
 */
public class OnceLocationService {

    /*定位信息监听*/
    private AMapChangeLocationListener aMapChangeLocationListener;

    /*定位客户端*/
    private AMapLocationClient mLocationClient = null;

    /*定位参数客户端*/
    private AMapLocationClientOption mLocationOption = null;

    /*单次定位回调的最大次数*/
    private int maxLooperCount;
    /*单次定位回调的当前次数*/
    private int currentIndex;
    /*每次间隔时长*/
    private long intervalMille;

    /*城市code*/
    private String cityCode = "";

    /**
     * This only stores the values; they take effect at the next startLocation, which passes
     * intervalMille to the location option.
     */
    public void interval(int maxLooperCount, int intervalMille) {
        this.maxLooperCount = maxLooperCount;
        this.intervalMille = intervalMille;
    }

    public void startLocation(AMapChangeLocationListener aMapChangeLocationListener) {

        this.aMapChangeLocationListener = aMapChangeLocationListener;
        // Resets the failure count so that each run gets its own maxLooperCount attempts.
        currentIndex = 0;
        if (mLocationClient == null) {
            try {
                // A failure here, such as a null Application before init, is printed and leaves
                // the client null. The start is then skipped and the caller is never called back.
                mLocationClient = new AMapLocationClient(LocationService.mApplication.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        //初始化定位参数
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
        }
        /*设置定位模式为Hight_Accuracy高精度模式*/
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /*设置定位间隔,单位毫秒*/
        mLocationOption.setInterval(intervalMille);
        /*设置是否返回地址信息*/
        mLocationOption.setNeedAddress(false);
        /*设置是否开启定位缓存机制*/
        mLocationOption.setLocationCacheEnable(false);
        /*设置是否单次定位*/
        mLocationOption.setOnceLocation(false);
        /*设置是否取最新的定位结果*/
        mLocationOption.setOnceLocationLatest(true);

        //给定位客户端对象设置定位参数
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        }
        // The listener is attached after the client is started; this final locationListener field
        // is the same object that stopLocation unregisters.
        if (mLocationClient != null) {
            //设置定位监听
            mLocationClient.setLocationListener(locationListener);
        }
    }

    /*高德定位监听*/
    private final AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            /*判断网络是否连接*/
            if (!HttpUtils.isNetworkConnected(LocationService.mApplication.getApplicationContext())) {
                /*网络未连接 不再继续定位*/
                stopLocation();
                // Reports the raw result, which may be null, without storing it in LocationMessage
                // and without counting an attempt.
                if (aMapChangeLocationListener != null) {
                    aMapChangeLocationListener.onLocationChangeListener(aMapLocation);
                }
                return;
            }

            // A null result skips storing but still reaches the success check below, where it
            // counts as a failed attempt.
            if (null != aMapLocation) {
                Location location = new Location();
                location.setAddress(aMapLocation.getAddress());
                location.setAoiName(aMapLocation.getAoiName());
                location.setCity(aMapLocation.getCity());

                /*如果高德返回的城市code不为空就使用返回的 如果为空 就赋值初始化的*/
                if (!TextUtils.isEmpty(aMapLocation.getCityCode())) {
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

                LocationMessage.setLocation(location);
            }
            /*判断定位是否成功*/
            if (isLocationSuccessful(aMapLocation)) {
                // 定位成功
                stopLocation();
                // On success the run stops first, so the listener receives this fix once and no
                // further callbacks follow.
                if (aMapChangeLocationListener != null) {
                    aMapChangeLocationListener.onLocationChangeListener(aMapLocation);
                }
            } else {
                /*定位失败 循环定位*/
                currentIndex++;
                // currentIndex is reset at each startLocation, so attempts are counted per run.
                // With maxLooperCount 5, failed callbacks 1 to 4 leave location running and the
                // 5th stops it.
                if (currentIndex >= maxLooperCount) { // 停止定位
                    stopLocation();
                    if (aMapChangeLocationListener != null) {
                        // After the last allowed failure the caller gets that failed result,
                        // possibly null, so it must check the coordinates itself. With
                        // maxLooperCount left at 0, currentIndex 1 >= 0 ends the run at the first
                        // failure.
                        aMapChangeLocationListener.onLocationChangeListener(aMapLocation);
                    }
                }
            }
        }
    };

    /**
     * 根据经纬度判断是否定位成功
     */
    private boolean isLocationSuccessful(AMapLocation aMapLocation) {
        // A fix counts only if neither coordinate is exactly 0.0; a result of latitude 30.5,
        // longitude 0.0 counts as a failure and is retried.
        if (aMapLocation != null
                && aMapLocation.getLatitude() != 0.0
                && aMapLocation.getLongitude() != 0.0) {
            return true;
        }
        return false;
    }

    /*停止定位*/
    private void stopLocation() {
        // Keeps the client alive so that another startLocation can reuse it; only release destroys
        // it.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(locationListener);
        }
    }

    /**
     * Same as the internal stop: location halts and the listener is unregistered. The client is
     * then destroyed and set to null.
     */
    public void release() {
        // Every step checks for null, so a second call, or one before any start, does nothing.
        stopLocation();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
