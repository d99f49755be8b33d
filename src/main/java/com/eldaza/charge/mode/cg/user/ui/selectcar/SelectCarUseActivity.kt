package com.eldaza.charge.mode.cg.user.ui.selectcar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldaza.charge.mode.cg.user.R
import com.eldaza.charge.mode.cg.user.common.RepositoryProvider
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.widget.TitleBar

/**
 * Where a certified user chooses the car's use: opened by the "my car" hub; lists the car uses
 * through SelectCarAdapter, the certification tip on the first title; a tapped use is checked.
 */
class SelectCarUseActivity : BaseAppActivity<SelectCarUseContract.Presenter>(), SelectCarUseContract.View {

    val mAdapter = SelectCarAdapter()

    override fun getIntentFromIntent() {}
    override fun getIntentFromScheme() {}
    override fun setContentView() {
        setContentView(R.layout.us_activity_select_car_use)
    }

    override fun configView() {
        SelectCarUsePresenter(this, RepositoryProvider.providerUserRepository())
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.setTitle(R.string.us_select_car_use)
        titleBar.setLeftClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rvCarUse)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            if (item != null && item.itemType == SelectCarAdapter.CONTENT) {
                mAdapter.clearCheckState(false)
                item.isChecked = true
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        mPresenter?.getCarUseList()
        mPresenter?.getCertificationTips("tips_1")
    }

    override fun showCarTypeList(list: ArrayList<SelectCarTypeEntity.ResultBean.ItemsBean>) {
        mAdapter.setNewData(list)
    }

    override fun showTips(tip: String) {
        mAdapter.tip = tip
        mAdapter.notifyDataSetChanged()
    }
}
