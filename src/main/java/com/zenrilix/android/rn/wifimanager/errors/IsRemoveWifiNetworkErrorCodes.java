/*
 * Three codes that removing a Wi-Fi network can report.
 */
package com.zenrilix.android.rn.wifimanager.errors;

public enum IsRemoveWifiNetworkErrorCodes {
  locationPermissionMissing, couldNotGetWifiManager, couldNotGetConnectivityManager
}
