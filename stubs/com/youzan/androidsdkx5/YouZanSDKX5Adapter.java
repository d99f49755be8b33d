/*
 * Stand-in for the Youzan shop SDK (not served by a registry): the adapter that runs the shop's
 * pages in the Tencent X5 web view.
 */
package com.youzan.androidsdkx5;

import com.youzan.androidsdk.YouzanBasicSDKAdapter;

public class YouZanSDKX5Adapter extends YouzanBasicSDKAdapter {
}
