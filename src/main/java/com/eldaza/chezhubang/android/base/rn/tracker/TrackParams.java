package com.eldaza.chezhubang.android.base.rn.tracker;

import java.util.Map;

/**
 * 一次埋点：事件名 + 参数
 */
public interface TrackParams {
    String eventName();

    Map<String, Object> params();
}
