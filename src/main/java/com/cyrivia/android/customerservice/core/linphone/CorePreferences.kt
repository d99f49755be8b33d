package com.cyrivia.android.customerservice.core.linphone

import android.content.Context
import java.io.File
import org.linphone.core.Config

/**
 * Linphone's rc files in the app's files folder (the factory file comes from the assets) and the
 * settings that LinphoneManager reads from them.
 */
class CorePreferences(private val context: Context) {
    lateinit var config: Config

    val configPath: String
        get() = context.filesDir.absolutePath + "/.linphonerc"

    val factoryConfigPath: String
        get() = context.filesDir.absolutePath + "/linphonerc_factory"

    val userCertificatesPath: String
        get() = context.filesDir.absolutePath + "/user-certs"

    val debugLogs: Boolean
        get() = config.getBool("app", "debug", false)

    val routeAudioToBluetoothIfAvailable: Boolean
        get() = config.getBool("app", "route_audio_to_bluetooth_if_available", true)

    val xmlRpcServerUrl: String?
        get() = config.getString("assistant", "xmlrpc_url", null)

    fun copyAssetsFromPackage() {
        context.assets.open("linphonerc_factory").use { input ->
            File(factoryConfigPath).outputStream().use { input.copyTo(it) }
        }
    }
}
