/*
 * Plain serializable holder for a named place with address, range text, coordinates and a
 * sortDistance float; every constructor argument defaults to empty or zero and is copied into a
 * mutable property.
 */
package com.eldaza.charge.mode.cg.charge.ui.destination

import java.io.Serializable

class Destination(id: String = "", name: String = "", address: String = "", range: String = "", latitude: Double = 0.toDouble(), longitude: Double = 0.toDouble(), sortDistance: Float = 0.toFloat()) : Serializable {

    var id: String = id
    var name: String = name
    var address: String = address
    var range: String = range

    var latitude: Double = latitude
    var longitude: Double = longitude
    var sortDistance: Float = sortDistance

}
