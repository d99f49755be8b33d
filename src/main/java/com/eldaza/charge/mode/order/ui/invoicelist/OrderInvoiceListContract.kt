package com.eldaza.charge.mode.order.ui.invoicelist

import com.eldaza.charge.mode.order.ui.bean.OrderInvoiceListBean
import com.eldaza.chezhubang.base.base.BaseView

interface OrderInvoiceListContract {

    interface View : BaseView<OrderInvoiceListPresenter> {
        fun getDataEmpty()
        fun getDataFail()
        fun getInVoiceListData(data: List<OrderInvoiceListBean.ResultBean.RecordsBean>)
    }
}
