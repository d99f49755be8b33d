package com.eldaza.charge.mode.order.repository;

/** The order module's local side: it keeps nothing, every order call goes to the server. */
public class OrderLocalDataSource {

    private static final OrderLocalDataSource INSTANCE = new OrderLocalDataSource();

    public static OrderLocalDataSource getInstance() {
        return INSTANCE;
    }
}
