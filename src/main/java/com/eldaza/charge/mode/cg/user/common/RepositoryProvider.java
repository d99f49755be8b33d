package com.eldaza.charge.mode.cg.user.common;

import com.eldaza.charge.mode.cg.user.repository.UserRepository;
import com.eldaza.charge.mode.cg.user.repository.local.UserLocalDataSource;
import com.eldaza.charge.mode.cg.user.repository.remote.UserRemoteDataSource;

/**
 * Hands the user module's screens and presenters their repository.
 */
public class RepositoryProvider {

    public static UserRepository providerUserRepository() {
        return UserRepository.getInstance(UserRemoteDataSource.getInstance(), UserLocalDataSource.getInstance());
    }
}
