package com.cyrivia.easypay.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cyrivia.easypay.core.options.Parameter;
import com.cyrivia.easypay.core.options.PayOptions;
import com.cyrivia.easypay.payment.yizhifu.YiZhiFuPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EasyPayTest {

    /** Starts the activity that `from` opened for a result, as Android would. */
    private static Activity startForResult(Activity from, List<Intent> requests) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        requests.add(intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void yiZhiFuPayByNameReachesBestPayAndComesBackCancelled() throws Exception {
        List<ReqResult> inits = new ArrayList<>();
        // a payment registered through the config is served under its own name
        EasyPay.get().initWithConfigOptions(new ConfigOptions.Builder(RuntimeEnvironment.getApplication())
                .registerPayments(Collections.singletonList(new YiZhiFuPayment() {
                    @Override
                    public String getName() {
                        return "YiZhiFuConfigured";
                    }
                }))
                .setInitOptions(new ConfigOptions.InitConfigOptions.Builder().addOptions("YiZhiFu", inits::add).build())
                .build());
        // no BestPay licence is configured, and its init says so
        assertEquals(101, inits.get(0).getCode());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<ReqResult> results = new ArrayList<>();
        EasyPay.get().withOptions(new PayOptions(host, "YiZhiFu", "pay",
                new Parameter.Builder().addString("params", "ORDERSEQ=A100&ORDERAMOUNT=5.00").build())).exec(results::add);

        List<Intent> requests = new ArrayList<>();
        Activity page = startForResult(host, requests);
        Activity payScreen = startForResult(page, requests);
        assertEquals("ORDERSEQ=A100&ORDERAMOUNT=5.00", requests.get(1).getStringExtra("order"));
        ShadowActivity screen = shadowOf(payScreen);
        assertTrue(payScreen.isFinishing());
        shadowOf(page).receiveResult(requests.get(1), screen.getResultCode(), screen.getResultIntent());

        assertEquals(1, results.size());
        assertEquals(ReqResult.ResultCode.CANCEL.getCode(), results.get(0).getCode());
        assertFalse(results.get(0).isSuccess());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());

        // backing out of the pay screen gives no intent, and is reported cancelled as well
        EasyPay.get().withOptions(new PayOptions(host, "YiZhiFu", "pay",
                new Parameter.Builder().addString("params", "ORDERSEQ=A101&ORDERAMOUNT=1.00").build())).exec(results::add);
        Activity again = startForResult(host, requests);
        startForResult(again, requests);
        shadowOf(again).receiveResult(requests.get(3), Activity.RESULT_CANCELED, null);
        assertEquals(2, results.size());
        assertEquals(ReqResult.ResultCode.CANCEL.getCode(), results.get(1).getCode());

        EasyPay.get().withOptions(new PayOptions(host, "YiZhiFuConfigured", "pay",
                new Parameter.Builder().addString("params", "ORDERSEQ=A102&ORDERAMOUNT=1.00").build())).exec(results::add);
        assertEquals(2, results.size());
        assertNotNull(shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void aPaymentNotInTheBuildIsNotSupported() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<ReqResult> results = new ArrayList<>();
        EasyPay.get().withOptions(new PayOptions(host, "CcbPay", "pay", new Parameter.Builder().build())).exec(results::add);

        assertEquals(ReqResult.ResultCode.NOT_SUPPORT.getCode(), results.get(0).getCode());
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }
}
