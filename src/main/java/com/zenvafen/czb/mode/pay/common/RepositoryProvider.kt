package com.zenvafen.czb.mode.pay.common

import com.zenvafen.czb.mode.pay.repository.PayRepository

/**
 * Hands the pay screens their repository.
 */
object RepositoryProvider {

    @JvmStatic
    fun providerPromotionsRepository(): PayRepository = PayRepository()
}
