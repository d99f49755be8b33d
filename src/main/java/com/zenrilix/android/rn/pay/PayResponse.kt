/*
 * Holds a pay outcome: success flag, optional auth code and error message.
 */
package com.zenrilix.android.rn.pay

data class PayResponse(
    val result: Boolean,
    val authCode: String?,
    val errorMsg: String?
)
