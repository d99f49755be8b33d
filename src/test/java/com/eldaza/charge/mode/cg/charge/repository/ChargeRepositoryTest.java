package com.eldaza.charge.mode.cg.charge.repository;

import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationListResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.request.SearchRecordEntity;
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;
import com.welrador.apt.UserServiceApiImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import standin.OlderBackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The charge data layer as the screens get it from RepositoryProvider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ChargeRepositoryTest {

    private static OlderBackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = new OlderBackendServer();
        System.setProperty("older.backend", server.start());
    }

    private static void login(String phone) {
        UserServiceApiImpl.getVerificationCode(phone, "").toBlocking().first();
        ResponsePhoneLoginEntity login = UserServiceApiImpl.getPhoneLogin(phone, server.smsCode(phone), "", "1").toBlocking().first();
        assertTrue(login.getMessage(), login.isSuccess());
        SharedPreferencesUtils.setParam(MyApplication.application, "token", login.getResult().getToken());
    }

    private static List<ChargeStationListResult.ResultBean.ChargeStationInfoListBean> collected(ChargeDataSource repository) {
        ChargeStationListResult list = repository.getCollectStationList("1", "1").toBlocking().first();
        assertTrue(list.getMessage(), list.isSuccess());
        return list.getResult().getChargeStationInfoList();
    }

    @Test
    public void aCollectedStationIsListedUntilItIsUncollected() {
        login("13800000001");
        ChargeDataSource repository = RepositoryProvider.providerChargeRepository();

        assertTrue(repository.changeStationCollect("S2002", 1).toBlocking().first().isSuccess());
        List<ChargeStationListResult.ResultBean.ChargeStationInfoListBean> stations = collected(repository);
        assertEquals(1, stations.size());
        assertEquals("S2002", stations.get(0).getStationCode());
        assertEquals("会展中心充电站", stations.get(0).getCzbStationName());

        assertTrue(repository.changeStationCollect("S2002", 0).toBlocking().first().isSuccess());
        assertTrue(collected(repository).isEmpty());
    }

    @Test
    public void searchHistoryKeepsARepeatedSearchOnceAtTheFrontUntilCleared() {
        ChargeDataSource repository = RepositoryProvider.providerChargeRepository();
        assertNull(repository.getSearchRecord().toBlocking().first().getResult());

        for (String keyword : new String[]{"科技园", "会展中心", "科技园"}) {
            assertTrue(repository.saveSearchRecord(new SearchRecordEntity(keyword)).toBlocking().first().isSuccess());
        }
        assertEquals(Arrays.asList(new SearchRecordEntity("科技园"), new SearchRecordEntity("会展中心")),
                repository.getSearchRecord().toBlocking().first().getResult().getList());

        repository.deleteAllSearchRecord().toBlocking().first();
        assertNull(repository.getSearchRecord().toBlocking().first().getResult());
    }
}
