/*
 * Defines the contract between the recharge screen and its presenter. The view calls the Presenter
 * methods to load balance details, price options and payment methods, and to create and pay
 * deposit orders. The presenter reports each outcome back through the View callbacks.
 */
package com.eldaza.charge.mode.cg.charge.ui.rechargedetail;

import com.eldaza.charge.mode.cg.charge.ui.bean.PaymentListBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.RechargePriceListBean;
import com.eldaza.chezhubang.base.base.BaseView;
import com.eldaza.chezhubang.base.entity.RechargeBalanceDetail;

public interface ReChargeDetailContract {

    interface Presenter {

        /**
         *  获取 用户信息 和 充值面额列表
         */
        void getData();

        /**
         * 获取充值支付类型列表
         */
        void getPaymentList();

        /**
         * 获取充值订单
         */
        void createDepositOrder(String price, String payType, boolean digitalPay, String remark);

        /**
         * 刷新余额
         */
        void refreshMoney();

        /**
         * 充值余额
         */
        void payBalance(String orderId, String price, String payType);

    }

    interface View extends BaseView<Presenter> {

        /**
         *  显示 充值余额 和 赠送余额等
         * @param result
         */
        void showChargeDetail(RechargeBalanceDetail.Result result);

        /**
         * 显示充值面额列表
         * @param priceListBean
         */
        void showPriceListView(RechargePriceListBean priceListBean);

        /**
         * 显示充值支付类型列表
         * @param paymentListBean
         */
        void showPaymentListView(PaymentListBean paymentListBean);

        /**
         * The presenter calls showSuccessView once the user info parses as successful, and
         * showServerErrorView when that load fails or returns an unsuccessful body.
         */
        void showSuccessView();
        void showNetworkErrorView();
        void showServerErrorView();

        /**
         * showMoneyTips receives the server message for one specific order-creation error code,
         * and hideMoneyTips runs as soon as an order is created.
         */
        void showMoneyTips(String tips);
        void hideMoneyTips();

        void showPayBalanceSuccessView();

        /**
         * 隐藏  loading
         */
        void hideLoadingDelay();

        /**
         * 充值余额 支付
         */
        void toPay(String payType, String params, String pullParams, String tradeNo, String paySn, String orderId);
    }

}
