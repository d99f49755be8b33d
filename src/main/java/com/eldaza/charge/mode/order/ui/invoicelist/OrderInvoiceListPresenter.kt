package com.eldaza.charge.mode.order.ui.invoicelist

import com.eldaza.charge.mode.order.repository.OrderRepository
import com.eldaza.charge.mode.order.ui.bean.OrderInvoiceListBean
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber

/** Loads a page of orders: fragIndex 0 those not yet invoiced, 1 those invoiced; status 0 charging, 1 overtime. */
class OrderInvoiceListPresenter(view: OrderInvoiceListContract.View, private val orderRepository: OrderRepository) :
        BasePresenter<OrderInvoiceListContract.View>(view) {

    fun getListData(fragIndex: Int, status: Int, pageSize: Int, pageIndex: Int) {
        add(orderRepository.getInvoiceOrderList(fragIndex, status, pageSize, pageIndex)
                .subscribe(object : WrapperSubscriber<OrderInvoiceListBean>() {
                    override fun _onNext(bean: OrderInvoiceListBean) {
                        val records = bean.result?.records
                        when {
                            !bean.isSuccess -> mView.getDataFail()
                            records.isNullOrEmpty() -> mView.getDataEmpty()
                            else -> mView.getInVoiceListData(records)
                        }
                    }

                    override fun _onError(e: Throwable) {
                        mView.getDataFail()
                    }
                }))
    }
}
