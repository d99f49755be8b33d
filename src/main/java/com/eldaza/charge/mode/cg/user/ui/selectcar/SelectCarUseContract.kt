package com.eldaza.charge.mode.cg.user.ui.selectcar

import com.eldaza.chezhubang.base.base.BaseView

interface SelectCarUseContract {

    interface View : BaseView<Presenter> {
        fun showCarTypeList(list: ArrayList<SelectCarTypeEntity.ResultBean.ItemsBean>)

        fun showTips(tip: String)
    }

    interface Presenter {
        /** The certification tips of this key. */
        fun getCertificationTips(key: String)

        /** The car uses (user/getCarUseType), title and content rows. */
        fun getCarUseList()
    }
}
