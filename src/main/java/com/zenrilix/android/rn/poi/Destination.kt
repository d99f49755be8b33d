/*
 * A serializable destination record with identity, name, address, range, coordinates and sort
 * distance, all mutable and defaulting to empty or zero.
 */
package com.zenrilix.android.rn.poi

import java.io.Serializable

class Destination(
    var id : String = "",
    var name : String = "",
    var address : String = "",
    var range : String = "", /// 范围
    var latitude : Double = 0.toDouble(), var longitude : Double = 0.toDouble(),
    var sortDistance : Float = 0.toFloat()
) : Serializable
