package com.eldaza.charge.mode.cg.charge.ui.stationmap

import com.eldaza.charge.mode.cg.charge.ui.stationdetail.StationDetailShare
import com.eldaza.charge.mode.common.bean.MapChargeStationInfo
import com.eldaza.chezhubang.base.base.BaseView

interface StationMapContract {

    interface View : BaseView<Presenter> {
        fun showStationCardInfo(stationInfo: MapChargeStationInfo)

        fun showShareDialog(shareResult: StationDetailShare.Result)

        /** 1 collected, 0 not. */
        fun showCollectInfo(isCollection: Int)
    }

    interface Presenter {
        fun getStationShareInfo()

        fun changeStationCollect(stationId: String, isCollect: Int)

        fun getChargeStationDetail(stationId: String?, latitude: String, longitude: String, type: String)
    }
}
