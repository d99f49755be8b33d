package com.eldaza.charge.activity

import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.base.BaseView
import com.eldaza.chezhubang.base.entity.Safety
import com.eldaza.chezhubang.base.entity.UpGrade

interface MainContract {
    interface View : BaseView<Presenter> {
        fun showLimitTask(key: String)
        fun showWhiteList(whiteList: List<String>?)
        fun showSafety(safeResult: Safety.Result?)
        fun appUpgrade(upGrade: UpGrade?)
    }

    interface Presenter {
        fun whitelist()
        fun safety()
        fun getBaiduMapConfig()
        fun loadSplashAdvert()
        fun deviceInfoUpload(smId: String, androidId: String, type: String, imei: String, oaid: String)
        fun limitTask()
        fun appUpgrade()
    }
}
