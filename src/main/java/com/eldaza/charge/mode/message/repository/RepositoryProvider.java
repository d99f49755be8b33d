package com.eldaza.charge.mode.message.repository;

/** Hands the message screens their repository. */
public class RepositoryProvider {

    public static MessageRepository providerMessageRepository() {
        return MessageRepository.getInstance(MessageRemoteDataSource.getInstance());
    }
}
