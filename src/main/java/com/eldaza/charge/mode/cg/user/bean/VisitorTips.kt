/*
 * Wraps a nullable tips string; VisitorTipsBean carries it as its result.
 */
package com.eldaza.charge.mode.cg.user.bean

data class VisitorTips(
    val tips: String?
)
