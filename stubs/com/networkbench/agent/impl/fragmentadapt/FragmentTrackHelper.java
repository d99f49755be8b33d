/*
 * Stands in for the Tingyun APM agent's fragment hooks (not on Maven Central); the agent's plugin
 * puts them into Fragment lifecycle methods to time page loads. Without the agent they measure
 * nothing.
 */
package com.networkbench.agent.impl.fragmentadapt;

import android.os.Bundle;
import android.view.View;

public class FragmentTrackHelper {

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
    }
}
