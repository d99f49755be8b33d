package com.eldaza.chezhubang.base.utils.manager

/**
 * The user's last known position as the map screens share it (latitude and longitude as text,
 * empty until a screen has located the user).
 */
class LocationManager {
    companion object {
        private var latitude: String = ""
        private var longitude: String = ""

        fun getLatitude(): String = latitude
        fun setLatitude(latitude: String) { this.latitude = latitude }
        fun getLongitude(): String = longitude
        fun setLongitude(longitude: String) { this.longitude = longitude }
    }
}
