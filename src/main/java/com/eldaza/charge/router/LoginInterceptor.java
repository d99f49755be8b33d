package com.eldaza.charge.router;

import android.text.TextUtils;

import com.billy.cc.core.component.CC;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * A URI with requireLogin=true opens the user component's login page instead while no user is signed
 * in (no token saved), which opens the URI after login; the login page itself goes on.
 */
public class LoginInterceptor implements UriInterceptor {
    private static final String LOGIN_PATH = "/phoneLogin";

    @Override
    public void intercept(UriRequest request, UriCallback callback) {
        String token = (String) SharedPreferencesUtils.getParam(request.getContext(), "token", "");
        if (!"true".equals(request.getUri().getQueryParameter("requireLogin"))
                || !TextUtils.isEmpty(token) || LOGIN_PATH.equals(request.getUri().getPath())) {
            callback.onNext();
            return;
        }
        CC.obtainBuilder("/mode/flash/user").setContext(request.getContext()).setActionName("/start/LoginActivity")
                .addParam("schemeUrl", request.getUri().toString()).build().callAsync((cc, result) -> { });
        callback.onComplete(OnCompleteListener.CODE_FORBIDDEN);
    }
}
