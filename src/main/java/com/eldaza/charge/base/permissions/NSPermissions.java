package com.eldaza.charge.base.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.eldaza.charge.base.permissions.interceptor.NSPermissionInterceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * desc   : 权限申请入口：NSPermissions.with(activity).permission(...).addInterceptor(...).request(callback)
 */
public final class NSPermissions {

    /** 记录申请过的权限，用来区分"从未申请"和"申请后被拒绝" */
    private static final String PREFS = "ns_permissions";
    private static final String ASKED = "asked";

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    private final List<NSPermissionInterceptor> mInterceptors = new ArrayList<>();

    private NSPermissions(Activity activity) {
        mActivity = activity;
    }

    public static NSPermissions with(Activity activity) {
        return new NSPermissions(activity);
    }

    public NSPermissions permission(String... permissions) {
        Collections.addAll(mPermissions, permissions);
        return this;
    }

    public NSPermissions addInterceptor(NSPermissionInterceptor interceptor) {
        mInterceptors.add(interceptor);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        new RealChain(0, mPermissions, callback::onResult).run();
    }

    /**
     * 当前状态：已授予为 GRANTED，从未申请过为 UNDETERMINED（1），申请过仍未授予为 DENIED
     */
    public static PermissionStatus checkPermissions(Activity activity, String permission) {
        if (PermissionApi.isGrantedPermission(activity, permission)) {
            return PermissionStatus.granted(permission);
        }
        int state = askedPermissions(activity).contains(permission)
                ? PermissionStatus.DENIED : PermissionStatus.UNDETERMINED;
        return new PermissionStatus(Collections.<String>emptyList(), Collections.singletonList(permission), state);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Set<String> askedPermissions(Context context) {
        return prefs(context).getStringSet(ASKED, Collections.<String>emptySet());
    }

    /** 真正的申请：全部已授予时直接回调，否则记为申请过并交给 PermissionFragment */
    private void start(List<String> permissions, NSPermissionInterceptor.OnNext onNext) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionApi.isGrantedPermission(mActivity, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            onNext.onNext(PermissionStatus.create(permissions, denied));
            return;
        }
        Set<String> asked = new HashSet<>(askedPermissions(mActivity));
        asked.addAll(permissions);
        prefs(mActivity).edit().putStringSet(ASKED, asked).apply();
        PermissionFragment.beginRequest(mActivity, new ArrayList<>(permissions),
                new DefaultSpecialPermissionHandler(), onNext::onNext);
    }

    /** 第 index 个拦截器看到的链：next 把结果交回给调用它的一方 */
    private final class RealChain implements NSPermissionInterceptor.Chain {

        private final int mIndex;
        private final List<String> mChainPermissions;
        private final NSPermissionInterceptor.OnNext mBack;

        RealChain(int index, List<String> permissions, NSPermissionInterceptor.OnNext back) {
            mIndex = index;
            mChainPermissions = permissions;
            mBack = back;
        }

        void run() {
            if (mIndex < mInterceptors.size()) {
                mInterceptors.get(mIndex).intercept(this);
            } else {
                start(mChainPermissions, mBack);
            }
        }

        @Override
        public List<String> permissions() {
            return mChainPermissions;
        }

        @Override
        public Activity activity() {
            return mActivity;
        }

        @Override
        public void proceed(List<String> permissions, NSPermissionInterceptor.OnNext onNext) {
            new RealChain(mIndex + 1, permissions, onNext).run();
        }

        @Override
        public void next(PermissionStatus status) {
            mBack.onNext(status);
        }
    }
}
