package com.eldaza.chezhubang.base.utils.manager

/**
 * The user's last known position as the map screens share it (latitude and longitude as text,
 * empty until a screen has located the user).
 */
class LocationManager {
    companion object {
        var latitude: String = ""
        var longitude: String = ""
    }
}
