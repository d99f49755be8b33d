/*
 * Immutable value wrapping one type string, with data-class equality and copy.
 */
package com.eldaza.charge.mode.promotions.bean

data class SubscribePermissionEntity(
        val type: String
)
