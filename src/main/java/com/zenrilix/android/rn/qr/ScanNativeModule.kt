/*
 * Exposes a React Native module registered as KDScan, whose jumpQrScanActivity asks the charge
 * caller from ComponentService to open the QR scan activity. The startX and startY strings from
 * the JS map are parsed as dp and converted to pixels for the current activity, and failSource is
 * passed through unchanged.
 */
package com.zenrilix.android.rn.qr

import com.eldaza.chezhubang.android.base.utils.DensityUtil
import com.eldaza.chezhubang.base.base.application.MyApplication
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.zenrilix.android.rn.component.ComponentService

class ScanNativeModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {


    /**
     * This name is the key under which JavaScript looks the module up, so renaming it breaks every
     * JS caller.
     */
    override fun getName(): String = "KDScan"

    private val STARTX = "startX"
    private val STARTY = "startY"
    private val FAIL_SOURCE = "failSource"

    @ReactMethod
    fun scanQrCode() {
    }

    @ReactMethod
    fun jumpQrScanActivity(callQrEntity: ReadableMap) {
        // A missing startX or startY counts as 0 dp, while a non-integer string makes
        // Integer.parseInt throw NumberFormatException before the activity starts; the returned
        // value's subscribe() is called with no handlers.
        ComponentService
            .getChargeCaller(MyApplication.application.curActivity)
            .startQrScanActivity(
                DensityUtil.dp2px(
                    MyApplication.application,
                    Integer.parseInt(callQrEntity.getString(STARTX) ?: "0")
                ),
                DensityUtil.dp2px(
                    MyApplication.application,
                    Integer.parseInt(callQrEntity.getString(STARTY) ?: "0")
                ),
                callQrEntity.getString(FAIL_SOURCE) ?: ""
            )
            .subscribe()
    }
}
