/*
 * A response wrapper where every field except code is nullable, unlike GetConfigEntity.
 */
package com.eldaza.charge.mode.cg.user.bean

data class VisitorTipsBean(
    val code: Int,
    val message: String?,
    val result: VisitorTips?,
    val systemCode: String?
)
