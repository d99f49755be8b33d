package com.eldaza.charge.router;

import android.util.Log;

import com.eldaza.chezhubang.base.utils.toast.ToastBuilder;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * Sees the end of every routed URI: a page that the app does not have is told to the user.
 */
public class DefaultGlobalOnCompleteListener implements OnCompleteListener {
    @Override
    public void onSuccess(UriRequest request) {
    }

    @Override
    public void onError(UriRequest request, int resultCode) {
        Log.w("Router", request.getUri() + " failed: " + resultCode);
        if (resultCode == CODE_NOT_FOUND) {
            new ToastBuilder(request.getContext()).setTitle("页面不存在").show();
        }
    }
}
