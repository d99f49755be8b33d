/*
 * A single showDialog flag that defaults to true when omitted.
 */
package com.eldaza.charge.mode.promotions.bean

data class CallCustomerServiceEntity(
    val showDialog: Boolean = true
)
