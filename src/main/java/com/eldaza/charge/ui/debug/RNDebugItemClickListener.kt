package com.eldaza.charge.ui.debug

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/** A tap on an RN environment switches to it once the row's tap has been drawn. */
class RNDebugItemClickListener(val activity: RNDebugActivity, val debugEnumList: List<*>) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        Observable.timer(SWITCH_DELAY_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RNDebugSwitchAction(this, position))
    }
}

/** How long both debug screens wait after a tap before switching. */
internal const val SWITCH_DELAY_MS = 300L
