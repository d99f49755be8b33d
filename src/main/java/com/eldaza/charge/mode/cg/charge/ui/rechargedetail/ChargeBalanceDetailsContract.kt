package com.eldaza.charge.mode.cg.charge.ui.rechargedetail

import com.eldaza.charge.mode.cg.charge.ui.bean.GetArticlePublispListBean
import com.eldaza.charge.mode.cg.charge.ui.bean.GetPendingOrderCountBean
import com.eldaza.chezhubang.base.base.BaseView
import com.eldaza.chezhubang.base.entity.RechargeBalanceDetail

interface ChargeBalanceDetailsContract {

    interface View : BaseView<Presenter> {
        /** type 1: the refund notice with its agree button; 5002: the call-the-hotline notice. */
        fun showRefundMessage(message: String?, type: Int)

        fun showChargeDetail(rechargeDetail: RechargeBalanceDetail.Result)

        fun showPendingOrderCount(getPendingOrderCountBean: GetPendingOrderCountBean?)

        fun showArticlePublispList(getArticlePublispListBean: GetArticlePublispListBean?)
    }

    interface Presenter {
        fun checkUnfinishOrder()

        fun refreshMoney()

        fun getPendingOrderCount()

        fun getArticlePublispList(publishLocationCode: String?)
    }
}
