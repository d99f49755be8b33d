/*
 * The single code a forced Wi-Fi usage request can report.
 */
package com.zenrilix.android.rn.wifimanager.errors;

public enum ForceWifiUsageErrorCodes {
  couldNotGetConnectivityManager
}
