package com.eldaza.charge.mode.message.repository;

import com.eldaza.charge.mode.message.ui.message.Message;
import com.eldaza.chezhubang.base.entity.BaseEntity;

import rx.Observable;

/** The message module's data: pages of messages and their read state, kept by the server. */
public class MessageRepository {

    private static MessageRepository INSTANCE;

    private final MessageRemoteDataSource mRemoteDataSource;

    private MessageRepository(MessageRemoteDataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    public static synchronized MessageRepository getInstance(MessageRemoteDataSource remoteDataSource) {
        if (INSTANCE == null) INSTANCE = new MessageRepository(remoteDataSource);
        return INSTANCE;
    }

    public Observable<Message> getMessageList(int page, int limit) {
        return mRemoteDataSource.getMessageList(page, limit);
    }

    public Observable<BaseEntity> updateMessageStatus(String id) {
        return mRemoteDataSource.updateMessageStatus(id);
    }

    public Observable<BaseEntity> updateUserAllMessageStatus() {
        return mRemoteDataSource.updateUserAllMessageStatus();
    }
}
