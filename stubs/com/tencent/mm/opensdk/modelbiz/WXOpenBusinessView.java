/*
 * Stand-in for the WeChat open SDK's business-view request (not served here; a billing service):
 * the fields the app fills in to open WeChat Pay Score's authorisation.
 */
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXOpenBusinessView {

    public static class Req extends BaseReq {
        public String businessType;
        public String query;
    }
}
