/*
 * Holds a config response with status code, message, a result payload and system code.
 */
package com.eldaza.charge.mode.cg.user.bean

data class GetConfigEntity(val code: Int,
                           val message: String,
                           val result: ResultGetConfig,
                           val systemCode: String)
