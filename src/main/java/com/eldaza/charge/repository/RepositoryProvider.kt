package com.eldaza.charge.repository

object RepositoryProvider {
    private val appRepository by lazy { AppRepository() }

    @JvmStatic
    fun providerAppRepository(): AppRepository = appRepository
}
