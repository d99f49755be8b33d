package com.eldaza.charge.mode.cg.user.ui.setting

import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.eldaza.charge.mode.cg.user.R
import com.eldaza.charge.mode.cg.user.bean.GetConfigEntity
import com.eldaza.charge.mode.cg.user.bean.UpdateConfigEntity
import com.eldaza.charge.mode.cg.user.common.RepositoryProvider
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.widget.TitleBar

/**
 * The settings screen: the entries the server lists, and the account's config switch, read from
 * the server and written back when it is flipped.
 */
class SettingActivity : BaseAppActivity<SettingContract.Presenter>(), SettingContract.View {
    private lateinit var configSwitch: Switch

    override fun setContentView() {
        setContentView(R.layout.us_activity_setting)
    }

    override fun getIntentFromIntent() {}

    override fun getIntentFromScheme() {}

    override fun configView() {
        SettingPresenter(this, this, RepositoryProvider.providerUserRepository())
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.setTitle(R.string.us_setting)
        titleBar.setLeftClickListener { finish() }
        configSwitch = findViewById(R.id.configSwitch)
        configSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) mPresenter?.updateConfig(if (checked) 1 else 0)
        }
    }

    override fun initData() {
        mPresenter?.setUps()
        mPresenter?.getConfig()
    }

    override fun showSetUps(setUps: List<Any>) {
        val list = findViewById<LinearLayout>(R.id.setUpList)
        list.removeAllViews()
        for (item in setUps) {
            val row = layoutInflater.inflate(R.layout.us_item_setting, list, false) as TextView
            row.text = ((item as? Map<*, *>)?.get("title") ?: item).toString()
            list.addView(row)
        }
    }

    override fun showGetConfig(entity: GetConfigEntity) {
        if (entity.code == 200) configSwitch.isChecked = entity.result.status == 1 else showToast(entity.message)
    }

    override fun showDateConfig(entity: UpdateConfigEntity) {
        if (entity.code != 200) showToast(entity.message)
        mPresenter?.getConfig()
    }
}
