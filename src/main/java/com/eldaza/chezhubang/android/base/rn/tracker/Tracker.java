package com.eldaza.chezhubang.android.base.rn.tracker;

/**
 * 埋点能力
 */
public interface Tracker {
    void track(TrackParams params);
}
