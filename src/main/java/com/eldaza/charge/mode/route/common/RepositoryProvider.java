package com.eldaza.charge.mode.route.common;

import com.eldaza.charge.mode.route.repository.RouteRepository;

/** The route module's repository. */
public class RepositoryProvider {

    public static RouteRepository providerMessageRepository() {
        return RouteRepository.getInstance();
    }
}
