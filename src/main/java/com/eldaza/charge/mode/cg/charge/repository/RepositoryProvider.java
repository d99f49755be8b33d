package com.eldaza.charge.mode.cg.charge.repository;

/**
 * Hands the charge module's screens and presenters their repository.
 */
public class RepositoryProvider {

    /**
     * The shared charge repository: remote calls through the older API, search history from the
     * local cache.
     */
    public static ChargeRepository providerChargeRepository() {
        return ChargeRepository.getInstance(ChargeRemoteDataSource.getInstance(), ChargeLocalDataSource.getInstance());
    }
}
