/*
 * Stand-in for the WeChat open SDK's API handle (not served here; a billing service): WeChat is
 * not installed on this machine, so no request reaches it.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean sendReq(PayReq req);
}
