package com.eldaza.charge.mode.order.repository;

import com.eldaza.charge.mode.order.ui.bean.CompanySearchBean;
import com.eldaza.charge.mode.order.ui.bean.InvoiceCommitBean;
import com.eldaza.charge.mode.order.ui.bean.InvoiceEchoBean;
import com.eldaza.charge.mode.order.ui.bean.OrderInvoiceListBean;
import com.eldaza.charge.mode.order.ui.timeoutdetail.TimeOutDetail;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/** The older API's order and invoice calls: form POSTs to services/order/<name>. */
public interface OrderApiService {

    @FormUrlEncoded
    @POST("order/timeOutOrderDetail")
    Observable<TimeOutDetail> timeOutOrderDetail(@Field("orderId") String orderId, @Field("token") String token);

    @FormUrlEncoded
    @POST("order/getInvoiceOrderList")
    Observable<OrderInvoiceListBean> getInvoiceOrderList(@Field("invoiceStatus") int invoiceStatus, @Field("orderType") int orderType,
                                                         @Field("pageSize") int pageSize, @Field("pageIndex") int pageIndex, @Field("token") String token);

    @FormUrlEncoded
    @POST("order/getInvoiceTitleDefault")
    Observable<InvoiceEchoBean> getInvoiceTitleDefault(@Field("invoiceTitleType") int invoiceTitleType, @Field("token") String token);

    @FormUrlEncoded
    @POST("order/companySearch")
    Observable<CompanySearchBean> companySearch(@Field("keyword") String keyword, @Field("token") String token);

    @FormUrlEncoded
    @POST("order/invoiceSave")
    Observable<InvoiceCommitBean> invoiceSave(@Field("invoiceTitleType") int invoiceTitleType, @Field("orderType") int orderType,
                                              @Field("orderList") String orderList, @Field("buyerName") String buyerName,
                                              @Field("buyerTaxNo") String buyerTaxNo, @Field("buyerAddress") String buyerAddress,
                                              @Field("buyerPhone") String buyerPhone, @Field("buyerBank") String buyerBank,
                                              @Field("buyerAccount") String buyerAccount, @Field("buyerEmail") String buyerEmail,
                                              @Field("remarks") String remarks, @Field("token") String token);
}
