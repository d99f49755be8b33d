package com.eldaza.chezhubang.base.utils

/** Where a published notice is shown: the location code that the article list is asked for. */
object ArticlePubListType {
    /** The invoice notice, shown before an invoice title is saved. */
    const val InvoiceMsg = "invoice_msg"
    /** The frozen-balance notice of the balance screen. */
    const val FreezeResult = "freeze_result"
}
