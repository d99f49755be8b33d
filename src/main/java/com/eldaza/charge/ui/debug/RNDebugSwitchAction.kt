/*
 * Applies the RNDebugItem at the given position and shows its domain in current_api. It stores the
 * domain as rnOpenDes and des as rnOpenId, deletes everything under filesDir/bundles and closes
 * the activity. The Long from Rx is not used.
 */
package com.eldaza.charge.ui.debug

import android.widget.TextView

import com.eldaza.charge.R
import com.eldaza.chezhubang.base.entity.RNDebugItem
import com.eldaza.chezhubang.base.utils.manager.MMKVManager
import com.zenrilix.android.service.imagebrower.tool.utility.file.FileUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.io.File

import rx.functions.Action1

@NBSInstrumented
class RNDebugSwitchAction(private val listener : RNDebugItemClickListener, private val position:Int) : Action1<Long> {
    override fun call(t: Long?) {
        listener.activity.showToast(listener.activity.getString(R.string.app_exist_app_change_debug))
        val des = (listener.debugEnumList[position] as RNDebugItem).des
        val domain = (listener.debugEnumList[position] as RNDebugItem).domain
        val response = listener.activity.findViewById<TextView>(R.id.current_api)
        response.text = domain
        // RNDebugActivity displays rnOpenDes, so after this switch it shows the domain.
        MMKVManager.getInstance().rnOpenDes = domain
        MMKVManager.getInstance().rnOpenId = des
        FileUtil.deleteAllInDir(File(listener.activity.filesDir,"bundles"))
        listener.activity.finish()
    }
}
