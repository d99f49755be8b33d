package com.cyrivia.android.customerservice.core.linphone

import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.linphone.core.Core

/**
 * Routes the sound of a call (or of the core, without one) to the first device of a type. Nothing
 * changes when no such device is there.
 */
object AudioRouteUtils {
    fun routeAudioToEarpiece(core: Core, call: Call? = null) = route(core, call, AudioDevice.Type.Earpiece)

    fun routeAudioToSpeaker(core: Core, call: Call? = null) = route(core, call, AudioDevice.Type.Speaker)

    fun routeAudioToHeadset(core: Core, call: Call? = null) = route(core, call, AudioDevice.Type.Headset)

    fun routeAudioToBluetooth(core: Core, call: Call? = null) = route(core, call, AudioDevice.Type.Bluetooth)

    fun isHeadsetAudioRouteAvailable(core: Core): Boolean = core.audioDevices.any { it.type == AudioDevice.Type.Headset }

    fun isBluetoothAudioRouteAvailable(core: Core): Boolean = core.audioDevices.any { it.type == AudioDevice.Type.Bluetooth }

    private fun route(core: Core, call: Call?, type: AudioDevice.Type) {
        val device = core.audioDevices.firstOrNull { it.type == type } ?: return
        if (call != null) {
            call.outputAudioDevice = device
        } else {
            core.outputAudioDevice = device
        }
    }
}
