package com.eldaza.charge.mode.order.repository;

/** Hands the order screens their repository. */
public class RepositoryProvider {

    public static OrderRepository providerOrderRepository() {
        return OrderRepository.getInstance(OrderRemoteDataSource.getInstance(), OrderLocalDataSource.getInstance());
    }
}
