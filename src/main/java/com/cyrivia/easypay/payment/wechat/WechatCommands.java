package com.cyrivia.easypay.payment.wechat;

import android.app.Activity;
import android.content.Context;

import com.cyrivia.easypay.core.ReqResult;
import com.cyrivia.easypay.core.options.Parameter;
import com.cyrivia.easypay.core.payment.BasePayCommands;
import com.cyrivia.easypay.core.payment.OnInitCallback;
import com.cyrivia.easypay.core.payment.PayCommands;
import com.cyrivia.easypay.core.shared.ConfigReader;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.List;

/**
 * WeChat Pay: "pay" sends the prepaid order to WeChat, "auth" opens WeChat Pay Score's authorisation
 * with the "query" it is given. Without WeChat on the device either is unable and nothing is sent.
 */
public class WechatCommands extends BasePayCommands {
    private static final String APP_ID = "APP_ID";
    private String mAppId;

    @Override
    public void runInitialize(Context context, Parameter params, OnInitCallback onCallback) {
        mAppId = ConfigReader.get(context, params, getName(), APP_ID);
        onCallback.onInit(ReqResult.success());
    }

    @Override
    public List<PayCommands.Command> providerCommands() {
        return Arrays.asList(new PayCommand(this, "pay"), new PayCommand(this, "auth"));
    }

    private static class PayCommand extends PayCommands.Command {
        private final WechatCommands mCommands;

        PayCommand(WechatCommands commands, String action) {
            super(action);
            mCommands = commands;
        }

        @Override
        public void exec(Activity activity, Parameter params, PayCommands.Callback callback) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, mCommands.mAppId);
            if (!api.isWXAppInstalled()) {
                callback.onCompleted(ReqResult.unable(mCommands.getName(), "未安装微信"));
                return;
            }
            if ("auth".equals(getAction())) {
                WXOpenBusinessView.Req auth = new WXOpenBusinessView.Req();
                auth.businessType = "wxpayScoreEnable";
                auth.query = params.getAsString("query");
                if (!api.sendReq(auth)) {
                    callback.onCompleted(ReqResult.error(ReqResult.ResultCode.ERROR.getCode(), "微信授权请求失败"));
                }
                return;
            }
            PayReq req = new PayReq();
            req.appId = mCommands.mAppId;
            req.partnerId = params.getAsString("partnerId");
            req.prepayId = params.getAsString("prepayId");
            req.nonceStr = params.getAsString("nonceStr");
            req.timeStamp = params.getAsString("timeStamp");
            req.packageValue = params.getAsString("packageValue");
            req.sign = params.getAsString("sign");
            if (!api.sendReq(req)) {
                callback.onCompleted(ReqResult.error(ReqResult.ResultCode.ERROR.getCode(), "微信支付请求失败"));
            }
        }
    }
}
