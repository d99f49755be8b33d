/*
 * Holds customer-service connection values, and only phoneNo may be null.
 */
package com.eldaza.chezhubang.base.cusmterservice

data class CustomerServiceOptionsResult(
    val account: String,
    val password: String,
    val ip: String,
    val port: String,
    val number: String,
    val phoneNo: String?
)
