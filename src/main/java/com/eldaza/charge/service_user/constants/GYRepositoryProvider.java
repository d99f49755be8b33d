package com.eldaza.charge.service_user.constants;

import com.eldaza.charge.service_user.repository.GYUserRepository;

/**
 * Hands the one-click login its repository.
 */
public class GYRepositoryProvider {

    public static GYUserRepository providerUserRepository() {
        return GYUserRepository.getInstance();
    }
}
