package com.eldaza.charge.mode.order.ui.invoice

import com.eldaza.charge.mode.order.ui.bean.CompanySearchBean
import com.eldaza.charge.mode.order.ui.bean.InvoiceCommitBean
import com.eldaza.charge.mode.order.ui.bean.InvoiceEchoBean
import com.eldaza.chezhubang.base.base.BaseView
import com.eldaza.chezhubang.base.entity.InvoiceInfoReq

interface ElecInvoiceInfoContract {

    interface Presenter {
        /** Fills the form with the title last saved for this type: 0 company, 1 personal. */
        fun defaultEcho(invoiceTitleType: Int)
        fun invoiceSave(req: InvoiceInfoReq)
        fun companySearch(keyword: String)
    }

    interface View : BaseView<Presenter> {
        fun companySearchSuc(searchBean: CompanySearchBean)
        fun companySearchErr(message: String)
        fun invoiceSaveSuc(invoiceCommitBean: InvoiceCommitBean)
        fun invoiceSaveErr(message: String)
        fun defaultEchoSuc(invoiceEchoBean: InvoiceEchoBean)
        fun defaultEchoErr(message: String)
    }
}
