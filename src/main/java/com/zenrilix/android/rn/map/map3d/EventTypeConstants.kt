package com.zenrilix.android.rn.map.map3d

/**
 * Bubbling event types of a view manager: each event name is registered under itself.
 */
fun ArrayList<String>.getEventTypeConstants(): MutableMap<String, Any>? {
    val map: MutableMap<String, Any> = HashMap()
    for (name in this) {
        map[name] = mapOf("phasedRegistrationNames" to mapOf("bubbled" to name))
    }
    return map
}
