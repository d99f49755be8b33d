/*
 * Immutable value holding lat and lng as strings, plus pageName and name.
 */
package com.eldaza.charge.mode.promotions.bean

data class AppMapNavigationEntity(
        val lat: String,
        val lng: String,
        val pageName: String,
        val name: String
)
