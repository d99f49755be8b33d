/*
 * Fixed set of codes naming each way a Wi-Fi connect attempt can fail.
 */
package com.zenrilix.android.rn.wifimanager.errors;

/**
 * Renaming a constant changes the string its name() returns.
 */
public enum ConnectErrorCodes {
  // Permissions problems
  locationPermissionMissing,
  locationServicesOff,

  couldNotEnableWifi,
  couldNotScan,
  didNotFindNetwork,
  authenticationErrorOccurred,
  timeoutOccurred,
  userDenied,
  android10ImmediatelyDroppedConnection,
  unableToConnect
}
