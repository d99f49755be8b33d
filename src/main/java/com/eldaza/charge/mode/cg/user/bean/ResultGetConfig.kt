/*
 * The payload inside GetConfigEntity, pairing a user id with a status value.
 */
package com.eldaza.charge.mode.cg.user.bean

data class ResultGetConfig (
        var userId: Long,
        var status: Int)
