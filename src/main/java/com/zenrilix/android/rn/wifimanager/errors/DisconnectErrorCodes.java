/*
 * Codes a disconnect can report; name() returns each constant's text.
 */
package com.zenrilix.android.rn.wifimanager.errors;

public enum DisconnectErrorCodes {
  couldNotGetWifiManager,
  couldNotGetConnectivityManager
}
