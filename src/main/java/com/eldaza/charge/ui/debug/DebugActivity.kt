/*
 * A debug screen that shows the current API base url and lists every DebugItem value as an
 * environment to choose from. configView reads the url from MMKVManager into current_api and fills
 * a DebugAdapter with DebugItem.values(). It hands the same list to DebugItemClickListener, so a
 * clicked position indexes the entry shown in that row.
 */
package com.eldaza.charge.ui.debug

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eldaza.charge.R
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.entity.DebugItem
import com.eldaza.chezhubang.base.utils.manager.MMKVManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class DebugActivity : BaseAppActivity<Any?>() {

    override fun setContentView() {
        setContentView(R.layout.activity_debug)
    }

    override fun initData() {
    }

    override fun configView() {
        initToolBar(findViewById(R.id.toolbar), true, "")

        val response = findViewById<TextView>(R.id.current_api)
        response.text = MMKVManager.getInstance().baseUrl.url

        // The adapter starts with no data, and setNewData below supplies the items.
        val adapter = DebugAdapter(null)
        val items = DebugItem.values().toList()
        adapter.setNewData(items)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@DebugActivity)
            this.adapter = adapter
        }

        // Passing the same items list keeps click positions aligned with the rows on screen.
        adapter.onItemClickListener = DebugItemClickListener(this,items)
    }
    override fun getIntentFromIntent() {
    }

    override fun getIntentFromScheme() {
    }
}
