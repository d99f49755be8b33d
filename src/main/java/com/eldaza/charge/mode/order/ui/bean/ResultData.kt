/*
 * One group of comment titles sharing a level, nested in GetCommentaryTitleListEntity.
 */
package com.eldaza.charge.mode.order.ui.bean

data class ResultData(val commentaryTitleList: List<CommentaryTitle>,
                      val level: Int)
