package com.welrador.apt;

import com.eldaza.charge.mode.cg.charge.ui.chargelist.UnfinishedOrder;
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.entity.BaseEntity;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;
import com.zenvafen.czb.mode.pay.bean.PayTypeListEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.OlderBackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The three facades of the older API, through RetrofitClient, against the local stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class OlderApiTest {

    private static OlderBackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = new OlderBackendServer();
        System.setProperty("older.backend", server.start());
    }

    private static String login(String phone) {
        UserServiceApiImpl.getVerificationCode(phone, "").toBlocking().first();
        ResponsePhoneLoginEntity login = UserServiceApiImpl.getPhoneLogin(phone, server.smsCode(phone), "", "1").toBlocking().first();
        assertTrue(login.getMessage(), login.isSuccess());
        SharedPreferencesUtils.setParam(MyApplication.application, "token", login.getResult().getToken());
        return login.getResult().getUserId();
    }

    @Test
    public void smsLoginSignsInWithTheCodeThatWasSentAndNotWithAnother() {
        UserServiceApiImpl.getVerificationCode("13800000001", "").toBlocking().first();
        ResponsePhoneLoginEntity wrong = UserServiceApiImpl.getPhoneLogin("13800000001", "000000x", "", "1").toBlocking().first();
        assertEquals(201, wrong.getCode());
        assertEquals("1001", login("13800000001"));
    }

    @Test
    public void chargeFacadeReadsTheSignedInUsersChargingOrder() {
        login("13800000001");
        UnfinishedOrder order = ChargeApiServiceImpl.getChargingOrder().toBlocking().first();
        assertTrue(order.getResult().hasOrder());
        assertEquals("CD202612180001", order.getResult().getOrderId());
        login("13900000002");
        assertFalse(ChargeApiServiceImpl.getChargingOrder().toBlocking().first().getResult().hasOrder());

        // the map query sends the user's longitude as it is
        ChargeApiServiceImpl.getChargeStationMapByCondition(12, 22.54, 113.93, 22.540503, 113.934528, 20, "").toBlocking().first();
        assertEquals("113.934528", server.calls.get(server.calls.size() - 1).get("currentLon"));
    }

    @Test
    public void payFacadeListsThePayMethodsOnlyForAKnownToken() {
        SharedPreferencesUtils.setParam(MyApplication.application, "token", "expired");
        PayTypeListEntity refused = PayServiceImpl.getPayTypeList(1, "s1", "", 1).toBlocking().first();
        assertEquals(401, refused.getCode());
        assertFalse(refused.isSuccess());

        login("13800000001");
        PayTypeListEntity types = PayServiceImpl.getPayTypeList(1, "s1", "", 1).toBlocking().first();
        assertTrue(types.isSuccess());
        assertEquals(4, types.getResult().size());
        assertEquals("支付宝", types.getResult().get(1).getPaymentName());
    }

    @Test
    public void anUnservedPathGetsTheApisNotFoundCode() {
        BaseEntity reply = UserServiceApiImpl.addProblemMessage("?").toBlocking().first();
        assertEquals(404, reply.getCode());
    }
}
