/*
 * One backend environment: its id, the base URL that request paths are appended to (ending in
 * "/"), and the app key and secret that AcnSign signs each request with.
 */
package com.cyrivia.taro.nlmodules.http

data class AcnEnv(
    val id: String,
    val baseUrl: String,
    val appKey: String,
    val appSecret: String,
)
