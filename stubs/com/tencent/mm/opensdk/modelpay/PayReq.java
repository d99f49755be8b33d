/*
 * Stand-in for the WeChat open SDK's pay request (not served here; a billing service): the
 * fields the app fills in.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
