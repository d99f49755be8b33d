package com.zenvafen.czb.mode.pay.repository

/**
 * Hands the credit-pay screen its data source.
 */
object RepositoryProvider {

    @JvmStatic
    fun providerPayRepository(): PayDataSource = PayRepository()
}
