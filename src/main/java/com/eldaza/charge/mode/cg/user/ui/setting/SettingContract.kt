package com.eldaza.charge.mode.cg.user.ui.setting

import com.eldaza.charge.mode.cg.user.bean.GetConfigEntity
import com.eldaza.charge.mode.cg.user.bean.UpdateConfigEntity
import com.eldaza.chezhubang.base.base.BaseView

interface SettingContract {

    interface View : BaseView<Presenter> {
        fun showSetUps(setUps: List<Any>)

        fun showGetConfig(entity: GetConfigEntity)

        fun showDateConfig(entity: UpdateConfigEntity)
    }

    interface Presenter {
        fun setUps()

        fun getConfig()

        fun updateConfig(status: Int)
    }
}
