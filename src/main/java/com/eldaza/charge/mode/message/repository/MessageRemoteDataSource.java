package com.eldaza.charge.mode.message.repository;

import com.eldaza.charge.mode.message.ui.message.Message;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.http.RetrofitClient;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;

import rx.Observable;

/** The message calls of the older API, with the signed-in user's token. */
public class MessageRemoteDataSource {

    private static class SingletonHolder {
        private static final MessageRemoteDataSource SINGLETON = new MessageRemoteDataSource();
    }

    public static MessageRemoteDataSource getInstance() {
        return SingletonHolder.SINGLETON;
    }

    private static MessageApiService api() {
        return RetrofitClient.getDefaultRxClient().create(MessageApiService.class);
    }

    private static String token() {
        return (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", "");
    }

    public Observable<Message> getMessageList(int page, int limit) {
        return api().getMessageList(page, limit, token());
    }

    public Observable<BaseEntity> updateMessageStatus(String id) {
        return api().updateMessageStatus(id, token());
    }

    public Observable<BaseEntity> updateUserAllMessageStatus() {
        return api().updateUserAllMessageStatus(token());
    }
}
