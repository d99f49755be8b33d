/*
 * Wraps the BestPay PaymentTask in the plugin's command model. runInitialize reads a LICENSE value
 * through ConfigReader, and providerCommands exposes a single "pay" command. That command keeps
 * the params and callback it gets in exec, starts PaymentTask.pay with the "params" string and the
 * stored license, then turns the activity result code into a ReqResult. pay reads mLicense from
 * this instance, so it uses whatever runInitialize last stored.
 */
package com.cyrivia.easypay.payment.yizhifu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bestpay.app.PaymentTask;
import com.cyrivia.easypay.core.ReqResult;
import com.cyrivia.easypay.core.options.Parameter;
import com.cyrivia.easypay.core.payment.BasePayCommands;
import com.cyrivia.easypay.core.payment.OnInitCallback;
import com.cyrivia.easypay.core.payment.PayCommands;
import com.cyrivia.easypay.core.shared.ConfigReader;
import com.cyrivia.easypay.core.shared.ExecutorManager;
import com.cyrivia.easypay.core.shared.PayActivityForResultTaskExecutor;

import java.util.Collections;
import java.util.List;

public class YiZhiFuCommands extends BasePayCommands {
    private static final int BEST_PAY_STATUS_CANCEL = 0;
    private static final int BEST_PAY_STATUS_FAIL = 1;
    /**
     * Success is -1, the same value as Activity.RESULT_OK, and cancel is 0, the same as
     * RESULT_CANCELED.
     */
    private static final int BEST_PAY_STATUS_SUCCESS = -1;
    private static final String LICENSE = "LICENSE";
    private static final int REQUEST_CODE = 1000;
    public static final ReqResult INIT_ERROR_PARAMS = ReqResult.error(101, "初始化失败，license为空");
    private String mLicense;

    @Override
    public void runInitialize(Context context, Parameter params, OnInitCallback onCallback) {
        // The license is looked up under this payment's name and the LICENSE key; a null or empty
        // value fails initialization with code 101.
        mLicense = ConfigReader.get(context, params, getName(), LICENSE);
        if (!TextUtils.isEmpty(mLicense)) {
            onCallback.onInit(ReqResult.success());
        } else {
            onCallback.onInit(INIT_ERROR_PARAMS);
        }
    }

    @Override
    public List<PayCommands.Command> providerCommands() {
        // The command keeps a reference back to this instance so it reads mLicense when paying,
        // not when the command is created.
        return Collections.singletonList(new PayCommand(this));
    }

    private static class PayCommand extends PayCommands.Command implements PayActivityForResultTaskExecutor.Task {
        private final YiZhiFuCommands mCommands;
        private Parameter mParams;
        private PayCommands.Callback mCallback;

        public PayCommand(YiZhiFuCommands commands) {
            super("pay");
            mCommands = commands;
        }

        @Override
        public void exec(Activity activity, Parameter params, PayCommands.Callback calback) {
            // These are kept in fields because run and onResult receive only the activity or the
            // result, not the request.
            this.mParams = params;
            this.mCallback = calback;

            ExecutorManager.executeOnActivity(activity, this, REQUEST_CODE);
        }

        @Override
        public void run(Activity activity) {
            PaymentTask task = new PaymentTask(activity);
            // Only the "params" entry of the request is passed on, together with the license read
            // at initialization.
            task.pay(mParams.getAsString("params"), mCommands.mLicense);
        }

        @Override
        public void onResult(int requestCode, int resultCode, Intent data) {
            PayCommands.Callback callback = mCallback;
            // A result without extras is reported as cancelled.
            if (data != null && data.getExtras() != null) {
                try {
                    // Codes other than -1, 1 and 0 fall through to the last branch and count as
                    // failures; for example, resultCode 5 gives error 1.
                    if (BEST_PAY_STATUS_SUCCESS == resultCode) {
                        callback.onCompleted(ReqResult.success());
                    } else if (BEST_PAY_STATUS_FAIL == resultCode) {
                        callback.onCompleted(ReqResult.error(1, "支付失败"));
                    } else if (BEST_PAY_STATUS_CANCEL == resultCode) {
                        callback.onCompleted(ReqResult.cancel());
                    } else {
                        callback.onCompleted(ReqResult.error(1, "支付失败"));
                    }
                } catch (Exception e) {
                    callback.onCompleted(ReqResult.exception(e));
                }
            } else {
                callback.onCompleted(ReqResult.cancel());
            }
        }
    }
}
