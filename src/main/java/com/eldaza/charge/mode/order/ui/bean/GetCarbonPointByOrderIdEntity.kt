/*
 * Response carrying a code, message, system code and a nullable Result with point details.
 */
package com.eldaza.charge.mode.order.ui.bean

data class GetCarbonPointByOrderIdEntity(val code: Int,
                                         val message: String,
                                         val result: Result?,
                                         val systemCode: String)
