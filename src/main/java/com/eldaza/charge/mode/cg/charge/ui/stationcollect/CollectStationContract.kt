package com.eldaza.charge.mode.cg.charge.ui.stationcollect

import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationListResult
import com.eldaza.chezhubang.base.base.BaseView

interface CollectStationContract {

    interface View : BaseView<Presenter> {
        fun showCollectStationData(list: List<ChargeStationListResult.ResultBean.ChargeStationInfoListBean>?)
    }

    interface Presenter {
        /** chargeType "1" fast, "2" slow; pageIndex from "1". */
        fun loadCollectStationData(chargeType: String, pageIndex: String)
    }
}
