/*
 * Opens the page for one protocol name that the user taps in the splash consent text. It routes to
 * that protocol's url, using the fragment's hosting activity as context. The route call sits
 * between the monitoring enter and exit calls, and the click is then reported to the analytics
 * tracker.
 */
package com.eldaza.charge.splashboot

import android.view.View

import com.blankj.utilcode.util.SpanUtils
import com.eldaza.chezhubang.base.widget.dialog.ProtocolItem
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.core.UriRequest
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

@NBSInstrumented
internal class ProtocolClickListener(private val protocolItem: ProtocolItem,private val utils: SpanUtils,private val fragment: SplashFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // The fragment must still be attached when the tap arrives, because requireActivity throws
        // if it has no activity.
        Router.startUri(UriRequest(fragment.requireActivity(), protocolItem.url))
        NBSActionInstrumentation.onClickEventExit()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
