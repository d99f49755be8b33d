package com.cyrivia.easypay.core.payment;

import android.app.Activity;
import android.content.Context;

import com.cyrivia.easypay.core.ReqResult;
import com.cyrivia.easypay.core.options.Parameter;

import java.util.List;

/**
 * 一种支付方式的命令集
 */
public interface PayCommands {

    /**
     * 初始化支付方式
     */
    void runInitialize(Context context, Parameter params, OnInitCallback callback);

    /**
     * 提供支持的命令
     */
    List<Command> providerCommands();

    /**
     * 支付请求结果回调
     */
    interface Callback {
        void onCompleted(ReqResult result);
    }

    /**
     * 一个命令，按action匹配
     */
    abstract class Command {
        private final String action;

        public Command(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }

        public abstract void exec(Activity activity, Parameter params, Callback callback);
    }
}
