/*
 * A debug screen that lists every RNDebugItem value and shows the stored rnOpenDes in current_api.
 * configView fills an RNDebugAdapter and hands the same list to RNDebugItemClickListener, so a
 * clicked position picks the matching entry. It shares the activity_debug layout with
 * DebugActivity.
 */
package com.eldaza.charge.ui.debug

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eldaza.charge.R
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.entity.RNDebugItem
import com.eldaza.chezhubang.base.utils.manager.MMKVManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class RNDebugActivity : BaseAppActivity<Any?>() {

    override fun setContentView() {
        setContentView(R.layout.activity_debug)
    }

    override fun initData() {
    }

    override fun configView() {
        initToolBar(findViewById(R.id.toolbar), true, "")

        val response = findViewById<TextView>(R.id.current_api)
        response.text = MMKVManager.getInstance().rnOpenDes

        // The adapter starts with no data, and setNewData below supplies the items.
        val adapter = RNDebugAdapter(null)
        val items = RNDebugItem.values().toList()
        adapter.setNewData(items)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@RNDebugActivity)
            this.adapter = adapter
        }

        // Passing the same items list keeps click positions aligned with the rows on screen.
        adapter.onItemClickListener = RNDebugItemClickListener(this,items)
    }
    override fun getIntentFromIntent() {
    }

    override fun getIntentFromScheme() {
    }
}
