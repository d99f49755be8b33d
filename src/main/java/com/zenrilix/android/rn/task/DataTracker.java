package com.zenrilix.android.rn.task;

import com.eldaza.chezhubang.android.base.rn.tracker.TrackParams;
import com.eldaza.chezhubang.android.base.rn.tracker.Tracker;
import com.zenrilix.android.service.datatrace.DataTrackManager;

/**
 * Hands the RN container's tracking events (bundle download, load, patch) to the app's tracking
 * manager.
 */
public class DataTracker implements Tracker {
    @Override
    public void track(TrackParams params) {
        DataTrackManager.newInstance().onShowDataTrackWithParams(params.eventName(), params.params());
    }
}
