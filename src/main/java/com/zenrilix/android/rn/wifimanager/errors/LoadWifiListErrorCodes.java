/*
 * Three codes for loading the Wi-Fi list, including a general exception.
 */
package com.zenrilix.android.rn.wifimanager.errors;

public enum LoadWifiListErrorCodes {
  locationPermissionMissing,
  locationServicesOff,
  exception
}
