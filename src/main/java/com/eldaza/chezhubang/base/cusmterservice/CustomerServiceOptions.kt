/*
 * Response for getOptions; CustomerService stops without calling when result is null.
 */
package com.eldaza.chezhubang.base.cusmterservice

import com.eldaza.chezhubang.base.entity.BaseEntity

data class CustomerServiceOptions(
    val result: CustomerServiceOptionsResult?
) : BaseEntity()
