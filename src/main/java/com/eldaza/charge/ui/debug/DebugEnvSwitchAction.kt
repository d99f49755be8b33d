/*
 * Switches the app to the debug environment at the given position. It logs the user out, clears
 * the internal cache and the default MMKV storage, stores the chosen url with its key and secret,
 * and closes the app. The Long from Rx is ignored.
 */
package com.eldaza.charge.ui.debug

import android.widget.TextView

import com.eldaza.charge.R
import com.eldaza.charge.service_user.UserService
import com.eldaza.chezhubang.base.cache.disk.CacheCleanManager
import com.eldaza.chezhubang.base.comm.AppManager
import com.eldaza.chezhubang.base.entity.DebugItem
import com.eldaza.chezhubang.base.utils.manager.MMKVManager
import com.eldaza.chezhubang.base.utils.manager.RequestUrl
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.mmkv.MMKV

import rx.functions.Action1

@NBSInstrumented
class DebugEnvSwitchAction(private val listener : DebugItemClickListener, private val position: Int) : Action1<Long> {
    override fun call(t: Long?) {
        // The token and both phone numbers are blanked before the logout event is sent.
        UserService.saveToken("")
        MMKVManager.getInstance().phone = ("")
        MMKVManager.getInstance().realPhone = ("")
        UserService.sendLoginOutListener()
        CacheCleanManager.cleanInternalCache(listener.activity)
        listener.activity.showToast(listener.activity.getString(R.string.app_exist_app_change_debug))
        // RN 配置在清空 MMKV 后需要恢复
        val des = MMKVManager.getInstance().rnOpenDes
        val id = MMKVManager.getInstance().rnOpenId
        // Everything in the default MMKV instance is wiped here, so each value that must survive
        // is read before this line and written after it.
        MMKV.defaultMMKV().clear()
        // position indexes listener.debugEnumList, the list the adapter shows, and the entry is
        // cast to DebugItem.
        val domain = (listener.debugEnumList[position] as DebugItem).domain
        val appKey = (listener.debugEnumList[position] as DebugItem).appKey
        val appSecret = (listener.debugEnumList[position] as DebugItem).appSecret
        val response = listener.activity.findViewById<TextView>(R.id.current_api)
        response.text = domain
        // The new url is stored only after the clear, so the wipe cannot erase it.
        MMKVManager.getInstance().baseUrl = RequestUrl(domain, appKey, appSecret)
        MMKVManager.getInstance().rnOpenDes = des
        MMKVManager.getInstance().rnOpenId = id
        // AppExit runs last, after every value has been stored.
        AppManager.getAppManager().AppExit()
    }
}
