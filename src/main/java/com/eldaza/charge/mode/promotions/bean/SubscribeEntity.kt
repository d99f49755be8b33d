/*
 * Immutable value with two flags, isShowHintView and isSubscribe, plus hintTitle text.
 */
package com.eldaza.charge.mode.promotions.bean

data class SubscribeEntity(
    val isShowHintView: Boolean,
    val isSubscribe: Boolean,
    val hintTitle: String
)
