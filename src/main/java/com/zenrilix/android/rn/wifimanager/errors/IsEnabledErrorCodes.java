/*
 * The single code an is-enabled check on Wi-Fi can report.
 */
package com.zenrilix.android.rn.wifimanager.errors;

public enum IsEnabledErrorCodes {
  couldNotGetWifiManager
}
