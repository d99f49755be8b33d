/*
 * Runs one permission request inside a headless fragment added to the caller's Activity and
 * reports the outcome to an OnPermissionCallback. beginRequest gives each request a unique code
 * and stores the code and permission list in the arguments, and onResume then drives the flow.
 * Ungranted special permissions go first, through the SpecialPermissionHandler and a settings page
 * opened with startActivityForResult. onActivityResult marks the return, and the next onResume
 * either reports the special permission or requests the whole list at runtime. Either ending frees
 * the code, clears the callback and removes the fragment.
 */
package com.eldaza.charge.base.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * desc   : 权限申请 Fragment
 */
public final class PermissionFragment extends Fragment {

    /**
     * Request codes in use, shared by every instance. A code is added in beginRequest. It is
     * removed in onRequestPermissionsResult, or in handleSpecialPermission when a request
     * finishes on the special-permission path.
     */
    private static final List<Integer> REQUEST_CODE_ARRAY = new ArrayList<>();

    /**
     * Argument keys: both values are written once in beginRequest and read back from
     * getArguments() by every later step.
     */
    private static final String REQUEST_CODE = "request_code";
    private static final String REQUEST_PERMISSIONS = "request_permissions";

    /** 申请回调 */
    private OnPermissionCallback mCallBack;
    /**
     * Called from beginRequest. If no handler is set, ungranted special permissions still mark the
     * request as special, but nothing is shown to the user.
     */
    public void setSpecialPermissionHandler(SpecialPermissionHandler specialPermissionHandler) {
        mSpecialPermissionHandler = specialPermissionHandler;
    }

    private SpecialPermissionHandler  mSpecialPermissionHandler;

    /** 是否有危险权限 */
    private boolean mDangerousRequest;
    /** 是否有特殊权限 */
    private boolean mSpecialRequest;
    /** 请求标记 */
    private boolean mRequestFlag;
    /** 当前 Activity 请求的屏幕方向 */
    private int mScreenOrientation;

    /**
     * Every setter here must run before the fragment's first onResume. The flag stops the fragment
     * from removing itself, and the handler and callback are used by the request and result steps.
     */
    public static void beginRequest(Activity activity, ArrayList<String> permissions, SpecialPermissionHandler specialPermissionHandler,
                                    OnPermissionCallback callBack) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle bundle = new Bundle();

        // 自动生成请求码，取值范围为 0 到 255
        int requestCode;

        do {
            // 随机生成一个请求码
            requestCode = new Random().nextInt((int) Math.pow(2, 8));
        } while (REQUEST_CODE_ARRAY.contains(requestCode)); // 如果这个请求码已经存在就重新生成一个，避免两个一样的请求码导致回调对象被覆盖掉

        REQUEST_CODE_ARRAY.add(requestCode);

        bundle.putInt(REQUEST_CODE, requestCode);

        // 把要申请的权限存放到 Bundle 中
        bundle.putStringArrayList(REQUEST_PERMISSIONS, permissions);
        fragment.setArguments(bundle);
        // 设置 Fragment 横竖屏切换时不会重新创建
        fragment.setRetainInstance(true);
        fragment.setRequestFlag(true);
        fragment.setCallBack(callBack);
        fragment.setSpecialPermissionHandler(specialPermissionHandler);
        // 绑定到 Activity
        fragment.attachActivity(activity);
    }

    /**
     * commitAllowingStateLoss does not throw if the Activity has already saved its state, and the
     * transaction is applied later, not inside this call.
     */
    public void attachActivity(Activity activity) {
        activity.getFragmentManager().beginTransaction()
                .add(this, toString())
                .commitAllowingStateLoss();
    }

    public void detachActivity(Activity activity) {
        activity.getFragmentManager().beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();
    }

    /**
     * 设置权限申请回调
     */
    public void setCallBack(OnPermissionCallback callBack) {
        mCallBack = callBack;
    }

    /**
     * 设置请求标记位，未发起过权限申请的 Fragment 在 onResume 中会直接解绑
     */
    public void setRequestFlag(boolean flag) {
        mRequestFlag = flag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The orientation seen at attach time is kept so that onDetach can tell whether
        // lockActivityOrientation was applied by this fragment.
        mScreenOrientation = activity.getRequestedOrientation();

        if (mScreenOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            return;
        }

        // 申请权限期间锁定 Activity 的屏幕方向
        PermissionUtils.lockActivityOrientation(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Example: an Activity at SCREEN_ORIENTATION_UNSPECIFIED goes through
        // lockActivityOrientation in onAttach and is set back to UNSPECIFIED here. An Activity
        // that already requested PORTRAIT is never touched by either method.
        if (mScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED && // 当 Fragment 依附的 Activity 原本没有指定屏幕方向
                activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            // 恢复 Activity 原来的屏幕方向
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 防止内存泄漏
        mCallBack = null;
    }

    /**
     * Example with [SYSTEM_ALERT_WINDOW, CAMERA] and the overlay not granted: the first resume
     * shows the handler dialog and sets mSpecialRequest. Returning from settings sets
     * mDangerousRequest in onActivityResult, so this resume sees an ordinary permission and
     * requests both at runtime. With [SYSTEM_ALERT_WINDOW] alone, the same return reports the
     * overlay state through handleSpecialPermission.
     */
    @Override
    public void onResume() {
        super.onResume();

        // An instance not set up by beginRequest, such as one the system re-creates from saved
        // state, still has the flag false and removes itself without requesting anything.
        if (!mRequestFlag) {
            // 当前的请求标志位为关闭状态，就代表这个没有发起过权限申请，直接解绑
            this.detachActivity(getActivity());
            FragmentTrackHelper.trackFragmentResume(this);
            return;
        }

        // Set once requestPermissions found an ungranted special permission. This later resume
        // reports that permission's state instead of asking again; back from the settings page
        // with ordinary permissions in the list, the whole list is requested below instead.
        if (mSpecialRequest && !(mDangerousRequest && hasOrdinaryPermission())) {
            // 处理特殊权限申请结果
            handleSpecialPermission();
            FragmentTrackHelper.trackFragmentResume(this);
            return;
        }



        // 动态申请权限
        requestPermissions();
        // Each exit from onResume reports the resume to tracking, so any new return path needs the
        // same call.
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Counts any entry that PermissionApi does not classify as special. It relies on the arguments
     * Bundle being present, as beginRequest sets it.
     */
    private boolean hasOrdinaryPermission() {
        for (String permission : getArguments().getStringArrayList(REQUEST_PERMISSIONS)) {
            if (!PermissionApi.isSpecialPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     *  处理特殊权限申请结果
     */
    private void handleSpecialPermission() {
        // Only the first special permission that applies is reported, as granted or denied, even
        // when the list holds others. Example on Android 10 with [MANAGE_EXTERNAL_STORAGE,
        // SYSTEM_ALERT_WINDOW]: storage is skipped and only the overlay state reaches the
        // callback. If no special permission applies, the code is still freed and the fragment
        // removed, but no result is sent.
        Bundle arguments = getArguments();
        Activity activity = getActivity();
        // 释放对这个回调对象的持有，避免内存泄露
        OnPermissionCallback callback = mCallBack;
        mCallBack = null;

        if (arguments == null || activity == null || callback == null) {
            return;
        }

        // The cast to Integer makes remove drop the matching value rather than the element at that
        // index.
        REQUEST_CODE_ARRAY.remove((Integer) arguments.getInt(REQUEST_CODE));
        detachActivity(activity);

        ArrayList<String> permissions = arguments.getStringArrayList(REQUEST_PERMISSIONS);
        // 遍历申请的权限列表
        for (String permission : permissions) {
            if (!PermissionApi.isSpecialPermission(permission)) {
                // 跳过非特殊权限
                continue;
            }
            boolean isGrantedPermission = PermissionApi.isGrantedPermission(activity, permission);
            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission) && !AndroidVersion.isAndroid11()) {
                // 低于安卓 11 时没有外部存储管理这个特殊权限，跳过
                continue;
            }
            if (callback != null) {
                callback.onResult(isGrantedPermission ? PermissionStatus.granted(permission) : PermissionStatus.denied(permission));
            }
            break;
        }
    }

    /**
     * 权限申请
     */
    public  void requestPermissions() {
        // Relies on the arguments from beginRequest. It reads mDangerousRequest to tell the first
        // pass from the pass after the settings page; on the later pass the special loop below
        // skips every entry.
        Bundle arguments = getArguments();
        Activity activity = getActivity();
        if (arguments == null || activity == null) {
            return;
        }

        ArrayList<String> permissions = arguments.getStringArrayList(REQUEST_PERMISSIONS);
        if (permissions == null || permissions.isEmpty()) {
            return;
        }

        // hasRequest means at least one special permission is still ungranted. Ordinary
        // permissions are then not requested in this pass, but once the settings page returns.
        boolean hasRequest = false;
        // Each ungranted special permission gets its own handler call in this loop, and each can
        // start the settings page with the same request code.
        for (String permission : permissions) {
            if (mDangerousRequest || !PermissionApi.isSpecialPermission(permission)) {
                // 跳过非特殊权限；从设置页回来后不再申请特殊权限
                continue;
            }
            if (PermissionApi.isGrantedPermission(activity, permission)) {
                // 如果这个权限已经授权了，就不要重复申请
                continue;
            }
            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission) && !AndroidVersion.isAndroid11()) {
                // 这个权限只有 Android 11 及以上才有，低于 Android 11 就跳过
                continue;
            }
            hasRequest = true;

            if (mSpecialPermissionHandler!=null){
                mSpecialPermissionHandler.handle(activity,permission,()-> {
                    // getArguments() is read when the user confirms, not now, and this code is the
                    // one onActivityResult compares against.
                    startActivityForResult(PermissionPageIntent.getSmartPermissionIntent(activity, PermissionUtils.asArrayList(permission)), getArguments().getInt(REQUEST_CODE));
                });
            }
        }

        // Example: [ACCESS_FINE_LOCATION] alone leaves hasRequest false and continues to the
        // runtime request. A list whose special permissions are all granted does the same, and
        // those entries are included in the runtime request.
        if (hasRequest) {
            // 当前有特殊权限需要申请
            mSpecialRequest = true;
            return;
        }

        int requestCode = arguments.getInt(REQUEST_CODE);

        // 安卓版本是 6.0 以下时直接回调当前的授权结果，而不需要动态申请权限
        if (!AndroidVersion.isAndroid6()) {

            // Below Android 6 the current grant state is the answer, so results are built here and
            // passed through onRequestPermissionsResult with this fragment's own code, which makes
            // its code check pass.
            int[] grantResults = new int[permissions.size()];
            for (int i = 0; i < grantResults.length; i++) {
                grantResults[i] = PermissionApi.isGrantedPermission(activity, permissions.get(i))
                        ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            onRequestPermissionsResult(requestCode, permissions.toArray(new String[0]), grantResults);
            return;
        }

        // 申请后台定位权限时，记录申请的权限列表中包含的前台定位权限
        ArrayList<String> locationPermissions = null;
        if (AndroidVersion.isAndroid10() &&
                permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {

            // 记录一下当前申请的权限列表中是否包含前台定位权限
            locationPermissions = new ArrayList<>();
            if (permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                locationPermissions.add("android.permission.ACCESS_COARSE_LOCATION");
            }
            if (permissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
                locationPermissions.add("android.permission.ACCESS_FINE_LOCATION");
            }
        }

        // 同时包含后台定位权限和前台定位权限时，本次不申请后台定位权限，回调时按未授予处理
        if (AndroidVersion.isAndroid10() && locationPermissions != null && !locationPermissions.isEmpty()) {
            // Example: [ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION] on Android 10 requests
            // only fine location. onRequestPermissionsResult then adds background location to the
            // denied list because it is missing from the returned array.
            ArrayList<String> foregroundPermissions = new ArrayList<>(permissions);
            foregroundPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            requestPermissions(foregroundPermissions.toArray(new String[0]), requestCode);
            return;
        }

        // 动态申请危险权限
        requestPermissions(permissions.toArray(new String[permissions.size() - 1]), getArguments().getInt(REQUEST_CODE));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Android passes empty arrays when a request is interrupted. Returning here leaves
        // mCallBack and the reserved code untouched.
        if (permissions == null || permissions.length == 0 ||
                grantResults == null || grantResults.length == 0) {

            return;
        }

        Bundle arguments = getArguments();
        Activity activity = getActivity();
        // 释放对这个回调对象的持有，避免内存泄露
        OnPermissionCallback callback = mCallBack;
        mCallBack = null;

        if (activity == null || arguments == null || callback == null || requestCode != arguments.getInt(REQUEST_CODE)) {
            return;
        }

        // 优化权限结果
        PermissionUtils.optimizePermissionResults(activity, permissions, grantResults);

        // 回调授权结果
        ArrayList<String> permissionsList = PermissionUtils.asArrayList(permissions);
        // The code is freed and the removal is queued before the callback runs, so a request
        // started from the callback may reuse this code.
        REQUEST_CODE_ARRAY.remove((Integer) requestCode);
        detachActivity(activity);

        // 获取已授予的权限
        List<String> grantedList = PermissionApi.getGrantedPermissions(permissionsList, grantResults);
        // 获取被拒绝的权限
        List<String> deniedList = PermissionApi.getDeniedPermissions(permissionsList, grantResults);
        // 本次未申请的权限（与前台定位同时申请的后台定位权限）按未授予回调
        for (String permission : arguments.getStringArrayList(REQUEST_PERMISSIONS)) {
            if (!permissionsList.contains(permission)) {
                deniedList.add(permission);
            }
        }
        if (callback != null) {
            callback.onResult(PermissionStatus.create(grantedList, deniedList));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only records that the settings page came back with this fragment's code. resultCode and
        // data are not read, because the next onResume checks grant state again through
        // PermissionApi.
        Activity activity = getActivity();
        Bundle arguments = getArguments();

        // 如果当前已经处于危险权限请求模式，就不再处理
        if (activity == null || arguments == null || mDangerousRequest || requestCode != arguments.getInt(REQUEST_CODE)) {
            return;
        }

        ArrayList<String> allPermissions = arguments.getStringArrayList(REQUEST_PERMISSIONS);
        if (allPermissions == null || allPermissions.isEmpty()) {
            return;
        }

        // 特殊授权结果在 onResume 中回调，这里只做标记
        mDangerousRequest = true;
    }

    /**
     * These tracking overrides forward each event to both FragmentTrackHelper classes, the fully
     * qualified one first.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper.trackFragmentPause(this);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
