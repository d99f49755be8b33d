package com.eldaza.chezhubang.base.utils.manager

/** One backend environment: its base URL and the app key and secret it signs with. */
data class RequestUrl(val domain: String, val appKey: String, val appSecret: String) {
    val url: String get() = domain
}
