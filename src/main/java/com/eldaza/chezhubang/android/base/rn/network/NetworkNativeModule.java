/*
 * A React Native native module, exposed to JavaScript as "CzbRnNetwork", that reports the device's
 * current connection. getNetworkStateAsync reads the active NetworkInfo from ConnectivityManager.
 * It classifies that info twice: once into a coarse type (MOBILE, WIFI or UNKNOWN) and once into a
 * finer subType, where mobile links are refined by radio technology into 2G, 3G, 4G or 5G. The
 * promise resolves with both string values and an isConnected flag derived from the coarse type.
 * NetworkStateType supplies the strings that JavaScript receives.
 */
package com.eldaza.chezhubang.android.base.rn.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

public class NetworkNativeModule extends ReactContextBaseJavaModule {
    /**
     * Each constant carries the string sent to JavaScript, and the mobile generations use short
     * labels such as "4G" rather than their constant names.
     */
    public enum NetworkStateType {
        NONE("NONE"), UNKNOWN("UNKNOWN"), MOBILE("MOBILE"), MOBILE_2G("2G"), MOBILE_3G("3G"), MOBILE_4G("4G"), MOBILE_5G("5G"), WIFI("WIFI");
        private final String value;

        NetworkStateType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Compares against the carried string, not the constant name, so MOBILE_4G.equal("4G") is
         * true but MOBILE_4G.equal("MOBILE_4G") is false.
         */
        public boolean equal(String other) {
            return value.equals(other);
        }
    }

    private static final String NAME = "CzbRnNetwork";

    NetworkNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Coarse classification: mobile and mobile-DUN both become MOBILE, Wi-Fi becomes WIFI, and
     * every other legacy type, such as Ethernet, becomes UNKNOWN.
     */
    private NetworkStateType getConnectionType(@NonNull NetworkInfo info) {
        int type = info.getType();
        switch (type){
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
                return NetworkStateType.MOBILE;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkStateType.WIFI;
            default:
                return NetworkStateType.UNKNOWN;
        }
    }

    /**
     * Uses the same cases as getConnectionType, but passes mobile links to getSubtype so the
     * subType field can carry the radio generation.
     */
    private NetworkStateType getConnectionSubType(@NonNull NetworkInfo info){
        int type = info.getType();
        switch (type){
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
                return getSubtype(info);
            case ConnectivityManager.TYPE_WIFI:
                return NetworkStateType.WIFI;
            default:
                return NetworkStateType.UNKNOWN;
        }
    }

    /**
     * Maps the TelephonyManager network type code to a generation, checking the known codes first
     * and falling back on the subtype name.
     */
    private NetworkStateType getSubtype(@NonNull NetworkInfo mNetworkInfo) {
        String subtypeName = mNetworkInfo.getSubtypeName();
        switch (mNetworkInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkStateType.MOBILE_5G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkStateType.MOBILE_4G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return NetworkStateType.MOBILE_3G;
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkStateType.MOBILE_2G;
            // Codes not listed above are judged by name, so an unlisted code reported as "WCDMA"
            // still yields 3G, and anything else yields plain MOBILE.
            default:
                if (subtypeName.equalsIgnoreCase("TD-SCDMA")
                        || subtypeName.equalsIgnoreCase("WCDMA")
                        || subtypeName.equalsIgnoreCase("CDMA2000")) {
                    return NetworkStateType.MOBILE_3G;
                }
                return NetworkStateType.MOBILE;
        }
    }

    /**
     * Cellular is checked first, so a network that reports both cellular and Wi-Fi transports
     * counts as MOBILE, and Wi-Fi Aware also counts as WIFI.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private NetworkStateType getConnectionType(@NonNull NetworkCapabilities capabilities) {
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkStateType.MOBILE;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            return NetworkStateType.WIFI;
        } else {
            return NetworkStateType.UNKNOWN;
        }
    }

    @ReactMethod
    public void getNetworkStateAsync(Promise promise){
        Map<String, Object> map = new HashMap<>(2);
        ConnectivityManager connectivityManager = (ConnectivityManager) getReactApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();

            // A null active network means there is no connection, and both fields then become
            // NONE.
            NetworkStateType type = info == null ? NetworkStateType.NONE : getConnectionType(info);
            NetworkStateType subType = info == null ? NetworkStateType.NONE : getConnectionSubType(info);
            map.put("type", type.getValue());
            map.put("subType", subType.getValue());
            // True only for MOBILE and WIFI types; an Ethernet link, for example, maps to UNKNOWN
            // and reports false.
            map.put("isConnected", !type.equal("NONE") && !type.equal("UNKNOWN"));

            promise.resolve(Arguments.makeNativeMap(map));
        } catch (Exception e) {
            // Any exception during the lookup or classification rejects with this fixed code
            // instead of resolving a partial map.
            promise.reject("ERR_NETWORK_NO_ACCESS_NETWORKINFO", "Unable to access network information", e);
        }
    }


    private static boolean isNetworkConnected(NetworkInfo info) {
        // Treats a null NetworkInfo as not connected; otherwise the result comes from the info's
        // isAvailable.
        return info != null ? info.isAvailable() : false;
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name through NativeModules.
        return NAME;
    }
}
