/*
 * Stand-in for the Youzan shop SDK (not served by a registry): the web engine an app gives init.
 */
package com.youzan.androidsdk;

public abstract class YouzanBasicSDKAdapter {
}
