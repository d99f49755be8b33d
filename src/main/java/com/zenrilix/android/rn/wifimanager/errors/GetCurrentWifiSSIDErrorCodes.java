/*
 * The single code reported when the current SSID cannot be found.
 */
package com.zenrilix.android.rn.wifimanager.errors;

public enum GetCurrentWifiSSIDErrorCodes {
  couldNotDetectSSID
}
