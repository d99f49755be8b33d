package com.eldaza.charge.mode.cg.user.ui.setting.debug

/** An RN bundle to preview, as the debug QR code carries it after "czbRn:" (JSON). */
class BundlePreviewConfig {
    var platform: String? = null
    var componentName: String = ""
    var downloadUrl: String = ""
    var platformVersion: String = ""
    var versionName: String = ""

    val isAndroid: Boolean
        get() = "android".equals(platform, ignoreCase = true)
}
