package com.eldaza.charge.mode.order.repository;

import com.eldaza.charge.mode.order.ui.bean.CompanySearchBean;
import com.eldaza.charge.mode.order.ui.bean.InvoiceCommitBean;
import com.eldaza.charge.mode.order.ui.bean.InvoiceEchoBean;
import com.eldaza.charge.mode.order.ui.bean.OrderInvoiceListBean;
import com.eldaza.charge.mode.order.ui.timeoutdetail.TimeOutDetail;
import com.eldaza.chezhubang.base.entity.InvoiceInfoReq;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;

import rx.Observable;

/** The order module's data: overtime orders, invoiceable orders, invoice titles and saved invoices. */
public class OrderRepository {

    private static OrderRepository INSTANCE;

    private final OrderRemoteDataSource mRemoteDataSource;
    private final OrderLocalDataSource mLocalDataSource;

    private OrderRepository(OrderRemoteDataSource remoteDataSource, OrderLocalDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    public static synchronized OrderRepository getInstance(OrderRemoteDataSource remoteDataSource, OrderLocalDataSource localDataSource) {
        if (INSTANCE == null) INSTANCE = new OrderRepository(remoteDataSource, localDataSource);
        return INSTANCE;
    }

    public Observable<TimeOutDetail> timeOutOrderDetail(String orderId) {
        return mRemoteDataSource.timeOutOrderDetail(orderId).compose(RxSchedulers.io_main());
    }

    public Observable<OrderInvoiceListBean> getInvoiceOrderList(int invoiceStatus, int orderType, int pageSize, int pageIndex) {
        return mRemoteDataSource.getInvoiceOrderList(invoiceStatus, orderType, pageSize, pageIndex).compose(RxSchedulers.io_main());
    }

    public Observable<InvoiceEchoBean> getInvoiceTitleDefault(int invoiceTitleType) {
        return mRemoteDataSource.getInvoiceTitleDefault(invoiceTitleType).compose(RxSchedulers.io_main());
    }

    public Observable<CompanySearchBean> companySearch(String keyword) {
        return mRemoteDataSource.companySearch(keyword).compose(RxSchedulers.io_main());
    }

    public Observable<InvoiceCommitBean> invoiceSave(InvoiceInfoReq req) {
        return mRemoteDataSource.invoiceSave(req).compose(RxSchedulers.io_main());
    }
}
