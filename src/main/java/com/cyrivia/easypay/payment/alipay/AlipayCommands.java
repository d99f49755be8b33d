package com.cyrivia.easypay.payment.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.cyrivia.easypay.core.ReqResult;
import com.cyrivia.easypay.core.options.Parameter;
import com.cyrivia.easypay.core.payment.BasePayCommands;
import com.cyrivia.easypay.core.payment.OnInitCallback;
import com.cyrivia.easypay.core.payment.PayCommands;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Alipay: "pay" hands the order string ("params") to the cashier, "auth" the signed
 * authorisation ("sign_params"). The SDK blocks, so it runs off the main thread; the result comes
 * back on it. resultStatus 9000 is done, 6001 cancelled, anything else failed.
 */
public class AlipayCommands extends BasePayCommands {

    @Override
    public void runInitialize(Context context, Parameter params, OnInitCallback onCallback) {
        onCallback.onInit(ReqResult.success());
    }

    @Override
    public List<PayCommands.Command> providerCommands() {
        return Arrays.asList(new SdkCommand("pay"), new SdkCommand("auth"));
    }

    private static ReqResult toResult(Map<String, String> result) {
        String status = result.get("resultStatus");
        if ("9000".equals(status)) {
            return ReqResult.success();
        } else if ("6001".equals(status)) {
            return ReqResult.cancel();
        }
        return ReqResult.error(ReqResult.ResultCode.ERROR.getCode(), result.get("memo"));
    }

    private static class SdkCommand extends PayCommands.Command {

        SdkCommand(String action) {
            super(action);
        }

        @Override
        public void exec(Activity activity, Parameter params, PayCommands.Callback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Map<String, String> result = "pay".equals(getAction())
                        ? new PayTask(activity).payV2(params.getAsString("params"), true)
                        : new AuthTask(activity).authV2(params.getAsString("sign_params"), true);
                main.post(() -> callback.onCompleted(toResult(result)));
            }).start();
        }
    }
}
