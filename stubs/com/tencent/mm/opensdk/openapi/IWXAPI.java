/*
 * Stand-in for the WeChat open SDK's API handle (not served here; a pay and sign-in service):
 * WeChat is not installed on this machine, so nothing is registered and no request reaches it.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
