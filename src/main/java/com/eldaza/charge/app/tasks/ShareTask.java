/*
 * Initializes the ShareManager singleton with a ShareConfig built on the Application context that
 * carries a WeChat app id; needAgreeUserProtocol reports true.
 */
package com.eldaza.charge.app.tasks;

import android.app.Application;
import android.content.Context;

import com.eldaza.chezhubang.android.base.service.share.ShareManager;
import com.eldaza.chezhubang.android.base.service.share.config.ShareConfig;
import com.eldaza.chezhubang.android.base.service.share.config.WeChatConfig;
import com.eldaza.chezhubang.base.startup.MainTask;

public class ShareTask extends MainTask {

    @Override
    public void run(Context context) {
        Application application = (Application) context.getApplicationContext();
        // WeChat is the only platform registered in this ShareConfig.
        ShareConfig shareConfig = new ShareConfig.Builder(application)
                .weChatConfig(new WeChatConfig("YOUR_WECHAT_APP_ID"))
                .build();
        ShareManager.getInstance().init(shareConfig);
    }

    @Override
    public boolean needAgreeUserProtocol() {
        return true;
    }
}
