/*
 * One comment title with an id and a mutable selection flag.
 */
package com.eldaza.charge.mode.order.ui.bean

data class CommentaryTitle(val commentaryTitle: String, val commentaryTitleId: String, var isSelect: Boolean)
