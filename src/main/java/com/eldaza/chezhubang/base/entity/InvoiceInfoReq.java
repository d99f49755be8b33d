package com.eldaza.chezhubang.base.entity;

import java.io.Serializable;

/** An invoice request: the buyer's title, tax number and e-mail, and the invoice text shown. */
public class InvoiceInfoReq implements Serializable {

    public String invoiceMsg;

    private String buyerName;
    private String buyerTaxNo;
    private String buyerEmail;

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerTaxNo() {
        return buyerTaxNo;
    }

    public void setBuyerTaxNo(String buyerTaxNo) {
        this.buyerTaxNo = buyerTaxNo;
    }

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public void setBuyerEmail(String buyerEmail) {
        this.buyerEmail = buyerEmail;
    }
}
