package com.eldaza.charge.base.permissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * desc   : 权限状态：已授予、被拒绝的权限列表和状态值
 */
public class PermissionStatus {

    /** 已授予 */
    public static final int GRANTED = 0;
    /** 从未申请过 */
    public static final int UNDETERMINED = 1;
    /** 申请过但被拒绝 */
    public static final int DENIED = 2;

    private final List<String> mGranted;
    private final List<String> mDenied;
    private final int mState;

    PermissionStatus(List<String> granted, List<String> denied, int state) {
        mGranted = granted;
        mDenied = denied;
        mState = state;
    }

    public static PermissionStatus granted(String permission) {
        return create(Collections.singletonList(permission), Collections.<String>emptyList());
    }

    public static PermissionStatus denied(String permission) {
        return create(Collections.<String>emptyList(), Collections.singletonList(permission));
    }

    public static PermissionStatus create(List<String> granted, List<String> denied) {
        List<String> deniedList = new ArrayList<>(denied);
        return new PermissionStatus(new ArrayList<>(granted), deniedList, deniedList.isEmpty() ? GRANTED : DENIED);
    }

    /** 没有被拒绝的权限即为授予 */
    public boolean isGranted() {
        return mDenied.isEmpty();
    }

    public List<String> deniedPermissions() {
        return mDenied;
    }

    public int state() {
        return mState;
    }
}
