/*
 * Initializes the Youzan SDK with a client id and the X5 web adapter on the given context;
 * needAgreeUserProtocol reports true.
 */
package com.eldaza.charge.app.tasks;

import android.content.Context;

import com.eldaza.chezhubang.base.startup.Task;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdkx5.YouZanSDKX5Adapter;

public class YouZanTask extends Task {
    @Override
    public void run(Context context) {

        YouzanSDK.init(context, "YOUR_YOUZAN_CLIENT_ID",
                new YouZanSDKX5Adapter());
    }

    @Override
    public boolean needAgreeUserProtocol() {
        return true;
    }
}
