package com.eldaza.charge.mode.order.ui.invoice

import com.eldaza.charge.mode.order.repository.OrderRepository
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.entity.BaseEntity
import com.eldaza.chezhubang.base.entity.InvoiceInfoReq
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber
import rx.Observable

/** The invoice form's calls: the saved title of a type, company search while typing, save. */
class ElecInvoiceInfoPresenter(view: ElecInvoiceInfoContract.View, private val orderRepository: OrderRepository) :
        BasePresenter<ElecInvoiceInfoContract.View>(view), ElecInvoiceInfoContract.Presenter {

    override fun defaultEcho(invoiceTitleType: Int) {
        call(orderRepository.getInvoiceTitleDefault(invoiceTitleType), { mView.defaultEchoSuc(it) }, { mView.defaultEchoErr(it) })
    }

    override fun invoiceSave(req: InvoiceInfoReq) {
        mView.showLoading("")
        call(orderRepository.invoiceSave(req), { mView.hideLoading(); mView.invoiceSaveSuc(it) }, { mView.hideLoading(); mView.invoiceSaveErr(it) })
    }

    override fun companySearch(keyword: String) {
        call(orderRepository.companySearch(keyword), { mView.companySearchSuc(it) }, { mView.companySearchErr(it) })
    }

    /** A reply with code 200 goes to success, any other reply or a failed call to error with its message. */
    private fun <T : BaseEntity> call(request: Observable<T>, success: (T) -> Unit, error: (String) -> Unit) {
        add(request.subscribe(object : WrapperSubscriber<T>() {
            override fun _onNext(t: T) {
                if (t.isSuccess) success(t) else error(t.message ?: "")
            }

            override fun _onError(e: Throwable) {
                error(e.message ?: "")
            }
        }))
    }
}
