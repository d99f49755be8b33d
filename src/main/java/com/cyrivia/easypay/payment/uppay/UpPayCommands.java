package com.cyrivia.easypay.payment.uppay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrivia.easypay.core.ReqResult;
import com.cyrivia.easypay.core.options.Parameter;
import com.cyrivia.easypay.core.payment.BasePayCommands;
import com.cyrivia.easypay.core.payment.OnInitCallback;
import com.cyrivia.easypay.core.payment.PayCommands;
import com.cyrivia.easypay.core.shared.ExecutorManager;
import com.cyrivia.easypay.core.shared.PayActivityForResultTaskExecutor;
import com.unionpay.UPPayAssistEx;

import java.util.Collections;
import java.util.List;

/**
 * UnionPay (云闪付): "pay" hands the trade number ("tn") to the UnionPay control, whose screen
 * answers pay_result success, fail or cancel.
 */
public class UpPayCommands extends BasePayCommands {
    /** "00" is the control's production mode. */
    private static final String MODE = "00";
    private static final int REQUEST_CODE = 1001;

    @Override
    public void runInitialize(Context context, Parameter params, OnInitCallback onCallback) {
        onCallback.onInit(ReqResult.success());
    }

    @Override
    public List<PayCommands.Command> providerCommands() {
        return Collections.singletonList(new PayCommand());
    }

    private static class PayCommand extends PayCommands.Command implements PayActivityForResultTaskExecutor.Task {
        private Parameter mParams;
        private PayCommands.Callback mCallback;

        PayCommand() {
            super("pay");
        }

        @Override
        public void exec(Activity activity, Parameter params, PayCommands.Callback callback) {
            mParams = params;
            mCallback = callback;
            ExecutorManager.executeOnActivity(activity, this, REQUEST_CODE);
        }

        @Override
        public void run(Activity activity) {
            UPPayAssistEx.startPay(activity, null, null, mParams.getAsString("tn"), MODE);
        }

        @Override
        public void onResult(int requestCode, int resultCode, Intent data) {
            String payResult = data == null ? null : data.getStringExtra("pay_result");
            if ("success".equalsIgnoreCase(payResult)) {
                mCallback.onCompleted(ReqResult.success());
            } else if ("fail".equalsIgnoreCase(payResult)) {
                mCallback.onCompleted(ReqResult.error(ReqResult.ResultCode.ERROR.getCode(), "支付失败"));
            } else {
                mCallback.onCompleted(ReqResult.cancel());
            }
        }
    }
}
