package com.eldaza.charge.service_user.repository;

import com.eldaza.charge.service_user.bean.RequestGYLoginBean;
import com.eldaza.charge.service_user.bean.RequestRiskBean;
import com.eldaza.charge.service_user.bean.ResponseGYLoginEntity;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.http.RetrofitClient;
import com.welrador.apt.UserServiceApiImpl;

import rx.Observable;

/**
 * The one-click login's calls: the login itself and the risk report that follows it.
 */
public class GYUserRepository {

    private static GYUserRepository INSTANCE;

    public static GYUserRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GYUserRepository();
        }
        return INSTANCE;
    }

    public Observable<ResponseGYLoginEntity> getGYLogin(RequestGYLoginBean bean) {
        return RetrofitClient.getDefaultRxClient().create(GYUserApi.class).getGYLogin(bean.getPlatformCode(), bean.getGeyanToken(),
                bean.getEquipmentId(), bean.getCId(), bean.getEquipmentType(), bean.getProperties(), bean.getLoginCode());
    }

    /** Sent as the user module sends its risk report (UserRemoteDataSource.kdRiskLogin). */
    public Observable<BaseEntity> kdRiskLogin(RequestRiskBean bean) {
        return UserServiceApiImpl.kdRiskLogin(bean.getLoginType(), bean.getPairList(), bean.getUserId(), bean.getUserClient(),
                bean.getOperateSystemType(), bean.getPlatformType(), bean.getUserPhone(), bean.getVersionApp(), bean.getClientIp());
    }
}
