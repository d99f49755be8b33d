/*
 * The OkHttp client shared by the publish-server config loader and the bundle downloader.
 */
package com.cyrivia.taro.rn

import okhttp3.OkHttpClient

internal val client = OkHttpClient()
