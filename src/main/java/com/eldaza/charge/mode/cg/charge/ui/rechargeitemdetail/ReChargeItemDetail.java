package com.eldaza.charge.mode.cg.charge.ui.rechargeitemdetail;

/**
 * One top-up record as its detail screen shows it.
 */
public class ReChargeItemDetail {
    private String reChargeBalance;
    private String product;
    private String payMethodRemark;
    private String time;
    private String reChargeStatusRemark;
    private String orderNumber;

    public String getReChargeBalance() {
        return reChargeBalance;
    }

    public String getProduct() {
        return product;
    }

    public String getPayMethodRemark() {
        return payMethodRemark;
    }

    public String getTime() {
        return time;
    }

    public String getReChargeStatusRemark() {
        return reChargeStatusRemark;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
