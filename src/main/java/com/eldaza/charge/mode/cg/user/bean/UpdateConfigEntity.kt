/*
 * Same shape as GetConfigEntity but without a result payload, so only status fields.
 */
package com.eldaza.charge.mode.cg.user.bean

data class UpdateConfigEntity(val code: Int,
                              val message: String,
                              val systemCode: String)
