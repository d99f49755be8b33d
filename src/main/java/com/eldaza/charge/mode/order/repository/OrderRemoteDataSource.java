package com.eldaza.charge.mode.order.repository;

import com.eldaza.charge.mode.order.ui.bean.CompanySearchBean;
import com.eldaza.charge.mode.order.ui.bean.InvoiceCommitBean;
import com.eldaza.charge.mode.order.ui.bean.InvoiceEchoBean;
import com.eldaza.charge.mode.order.ui.bean.OrderInvoiceListBean;
import com.eldaza.charge.mode.order.ui.timeoutdetail.TimeOutDetail;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.entity.InvoiceInfoReq;
import com.eldaza.chezhubang.base.http.RetrofitClient;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;

import rx.Observable;

/** The order and invoice calls of the older API, with the signed-in user's token. */
public class OrderRemoteDataSource {

    private static class SingletonHolder {
        private static final OrderRemoteDataSource SINGLETON = new OrderRemoteDataSource();
    }

    public static OrderRemoteDataSource getInstance() {
        return SingletonHolder.SINGLETON;
    }

    private static OrderApiService api() {
        return RetrofitClient.getDefaultRxClient().create(OrderApiService.class);
    }

    private static String token() {
        return (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", "");
    }

    public Observable<TimeOutDetail> timeOutOrderDetail(String orderId) {
        return api().timeOutOrderDetail(orderId, token());
    }

    public Observable<OrderInvoiceListBean> getInvoiceOrderList(int invoiceStatus, int orderType, int pageSize, int pageIndex) {
        return api().getInvoiceOrderList(invoiceStatus, orderType, pageSize, pageIndex, token());
    }

    public Observable<InvoiceEchoBean> getInvoiceTitleDefault(int invoiceTitleType) {
        return api().getInvoiceTitleDefault(invoiceTitleType, token());
    }

    public Observable<CompanySearchBean> companySearch(String keyword) {
        return api().companySearch(keyword, token());
    }

    public Observable<InvoiceCommitBean> invoiceSave(InvoiceInfoReq req) {
        return api().invoiceSave(req.getInvoiceTitleType(), req.getOrderType(), req.getOrderList(), req.getBuyerName(),
                req.getBuyerTaxNo(), req.getBuyerAddress(), req.getBuyerPhone(), req.getBuyerBank(), req.getBuyerAccount(),
                req.getBuyerEmail(), req.getRemarks(), token());
    }
}
