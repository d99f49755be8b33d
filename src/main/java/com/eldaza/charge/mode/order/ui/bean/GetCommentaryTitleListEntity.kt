/*
 * Response whose result lists comment titles grouped under an integer level.
 */
package com.eldaza.charge.mode.order.ui.bean

data class GetCommentaryTitleListEntity(val code: Int,
                                        val message: String,
                                        val result: List<ResultData>)
