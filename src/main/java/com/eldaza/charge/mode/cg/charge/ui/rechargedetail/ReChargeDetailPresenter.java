/*
 * Drives the recharge screen through a chain of requests. It loads the user's balance details and
 * the deposit price options in one sequence and loads the payment methods separately. It then
 * creates a deposit order and either opens a digital-pay dialog or requests payment parameters and
 * hands them to the view's toPay. Most replies are CCResult objects whose "data" item is a JSON
 * string that JsonUtils parses into the matching result type. Each request is composed with
 * RxSchedulers.io_main, and its Subscription is passed to the inherited add.
 */
package com.eldaza.charge.mode.cg.charge.ui.rechargedetail;

import android.content.Context;
import android.text.TextUtils;

import com.billy.cc.core.component.CCResult;
import com.eldaza.charge.mode.cg.charge.repository.ChargeDataSource;
import com.eldaza.charge.mode.cg.charge.router.ComponentService;
import com.eldaza.charge.mode.cg.charge.router.caller.OrderCaller;
import com.eldaza.charge.mode.cg.charge.router.caller.PayCaller;
import com.eldaza.charge.mode.cg.charge.router.caller.UserCaller;
import com.eldaza.charge.mode.cg.charge.ui.bean.PaymentListBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.RechargePriceListBean;
import com.eldaza.charge.mode.cg.charge.ui.model.MiniProgramPayResult;
import com.eldaza.charge.mode.cg.charge.ui.model.PayChargeBalanceResult;
import com.eldaza.charge.mode.cg.charge.ui.model.PayChargeBalanceZxResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeDepositProductResult;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.PayTypeListEntity;
import com.eldaza.chezhubang.base.base.BasePresenter;
import com.eldaza.chezhubang.base.entity.RechargeBalanceDetail;
import com.eldaza.chezhubang.base.utils.JsonUtils;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class ReChargeDetailPresenter extends BasePresenter<ReChargeDetailContract.View> implements ReChargeDetailContract.Presenter {

    /**
     * The callers return CCResult observables, while ChargeDataSource supplies the deposit
     * products as a typed ChargeDepositProductResult.
     */
    private final UserCaller mUserCaller;
    private final PayCaller mPayCaller;
    private final OrderCaller mOrderCaller;
    private final ChargeDataSource mChargeDataSource;

    public ReChargeDetailPresenter(ReChargeDetailContract.View view, UserCaller mUserCaller, ChargeDataSource mChargeDataSource, PayCaller mPayCaller, OrderCaller mOrderCaller) {
        super(view);
        this.mUserCaller = mUserCaller;
        this.mPayCaller = mPayCaller;
        this.mOrderCaller = mOrderCaller;
        this.mChargeDataSource = mChargeDataSource;
    }

    @Override
    public void getData() {
        getView().showLoading("");
        // concat subscribes to the user-info source first and to the product source only after it
        // completes, so balance details reach the view before the price list. If the first source
        // fails, the products are never requested and _onError shows the server error view.
        Observable observable = Observable
                .concat(
                        mUserCaller.getAccountUserInfo(""),
                        mChargeDataSource.getChargeDepositProduct()
                );
        Subscription subscription = observable.compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Loading is hidden only after both sources have completed, or in
                        // _onError.
                        getView().hideLoading();
                    }

                    @Override
                    public void _onNext(Object o) {
                        // The two sources emit different types, so the item's class picks the
                        // handler: CCResult comes from the user caller and
                        // ChargeDepositProductResult from the data source.
                        if (o instanceof CCResult) {
                            handleChargeUserInfo((CCResult)o);
                        } else if (o instanceof ChargeDepositProductResult) {
                            handleChargeProducet((ChargeDepositProductResult)o);
                        }
                    }
                    @Override
                    public void _onError(Throwable e) {
                        getView().hideLoading();
                        getView().showServerErrorView();
                    }
                });
        add(subscription);
    }

    @Override
    public void getPaymentList() {
        Subscription subscription = mPayCaller.getPayMethodList(200)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<CCResult>() {
                    // Failures are ignored, which leaves the payment list as it was.
                    @Override
                    public void _onError(Throwable e) {
                    }

                    @Override
                    public void _onNext(CCResult ccResult) {
                        // An unsuccessful parsed body or a null result list shows nothing.
                        String resultStr = (String)ccResult.getDataItem("data");
                        PayTypeListEntity payTypeList = JsonUtils.fromJson(resultStr, PayTypeListEntity.class);
                        if (payTypeList.isSuccess()) {
                            if (payTypeList.getResult() != null) {
                                List<PaymentListBean.DataItem> paymentDataList = new ArrayList<>();
                                for (PayTypeListEntity.DataItem item: payTypeList.getResult()) {
                                    paymentDataList.add(new PaymentListBean.DataItem(String.valueOf(item.getId()), item.getImgResId(),
                                            item.getPaymentName(), item.getDesc(), item.getPaymentMode()));
                                }
                                // The first method is preselected, so with methods A and B the
                                // list shows A checked. An empty result still reaches the view as
                                // an empty list with nothing checked.
                                if (paymentDataList.size() > 0) paymentDataList.get(0).setChecked(true);
                                PaymentListBean paymentListBean = new PaymentListBean(paymentDataList);
                                getView().showPaymentListView(paymentListBean);
                            }
                        }
                    }
                });
        add(subscription);
    }

    @Override
    public void createDepositOrder(String price, String payType, boolean digitalPay, String remark) {
        // The pay caller is built from a Context, so when the view is not one, the call returns
        // without making a request.
        if (!(mView instanceof Context)) {
            return;
        }
        Subscription subscription = ComponentService.providerPayCaller((Context)mView).createDepositOrder(price, remark)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<CCResult>() {

                    @Override
                    public void _onError(Throwable e) {
                        mView.showErrorMsg("订单生成失败");
                    }

                    @Override
                    public void _onNext(CCResult ccResult) {
                        if (ccResult.isSuccess()) {
                            // The tip shown for the special error code below is cleared once an
                            // order exists.
                            getView().hideMoneyTips();
                            // digitalPay sends the new order id and price to the dialog
                            // observable, which is subscribed without handlers. Otherwise
                            // payBalance continues the flow with the same price and payType.
                            if (digitalPay) {
                                ComponentService.providerPayCaller((Context)mView)
                                        .getDigitalPayDialog((String)ccResult.getDataItem("orderId"), price)
                                        .subscribe();
                            } else {
                                payBalance((String)ccResult.getDataItem("orderId"), price, payType);
                            }
                        } else {
                            // On failure, the error message is itself JSON carrying a code. Code
                            // 203013 goes to the inline tips view, and any other code goes to a
                            // general error message.
                            CreateOrderEntity createOrderEntity = JsonUtils.fromJson(ccResult.getErrorMessage(), CreateOrderEntity.class);
                            if (createOrderEntity.getCode() == 203013) {
                                getView().showMoneyTips(createOrderEntity.getMessage());
                            } else {
                                getView().showErrorMsg(createOrderEntity.getMessage());
                            }
                        }
                    }
                });
        add(subscription);
    }

    @Override
    public void refreshMoney() {
        Subscription subscription = mUserCaller.getAccountUserInfo("")
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<CCResult>() {
                    @Override
                    public void _onError(Throwable e) {
                    }

                    @Override
                    public void _onNext(CCResult ccResult) {
                        // Only the balance details are refreshed. Failures and unsuccessful bodies
                        // are ignored, and the status views are not touched, unlike in the first
                        // load.
                        if (ccResult.isSuccess()) {
                            String resultJson = (String)ccResult.getDataItem("data");
                            RechargeBalanceDetail rechargeBalanceDetail = JsonUtils.fromJson(resultJson, RechargeBalanceDetail.class);
                            if (rechargeBalanceDetail.isSuccess() && rechargeBalanceDetail.getResult() != null) {
                                handleUserResult(rechargeBalanceDetail);
                            }
                        }
                    }
                });
        add(subscription);
    }

    @Override
    public void payBalance(String orderId, String price, String payType) {
        // Loading is shown before the request and hidden in every outcome: on error, on an
        // unsuccessful result, or with a delay after the payType branches.
        getView().showLoading("", false);
        Subscription subscription = mPayCaller.orderPay(orderId, price, payType)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<CCResult>() {
                    @Override
                    public void _onError(Throwable e) {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onNext(CCResult ccResult) {
                        String resultStr;
                        // An unsuccessful CCResult ends here, so each branch below sees a
                        // successful result.
                        if (!ccResult.isSuccess()) {
                            mView.showErrorMsg(ccResult.getErrorMessage());
                            getView().hideLoading();
                            return;
                        }
                        // payType chooses how the data JSON is parsed. "37" uses the Zx result and
                        // requires pull params, "41" to "44" use the mini-program result, and any
                        // other value uses the general result.
                        if (TextUtils.equals("37", payType)) {
                            PayChargeBalanceZxResult payChargeBalanceZxResult =
                                    JsonUtils.fromJson((String) ccResult.getDataItem("data"), PayChargeBalanceZxResult.class);
                            if (ccResult.isSuccess() && payChargeBalanceZxResult.getResult() != null
                                    && payChargeBalanceZxResult.getResult().getPullParams() != null) {
                                // params may still be empty here, because only the pull params are
                                // checked before toPay.
                                String params = payChargeBalanceZxResult.getResult().getParams();
                                getView().toPay(payType, params, JsonUtils.toJson(payChargeBalanceZxResult.getResult().getPullParams()),
                                        payChargeBalanceZxResult.getResult().getTradeNo(), payChargeBalanceZxResult.getResult().getPaySn(), orderId);
                            } else {
                                mView.showToast(payChargeBalanceZxResult.getMessage());
                            }
                        } else if (TextUtils.equals("41", payType)|| TextUtils.equals("42", payType)|| TextUtils.equals("43", payType)
                                || TextUtils.equals("44", payType)) {
                            MiniProgramPayResult miniProgramPayResult =
                                    JsonUtils.fromJson((String) ccResult.getDataItem("data"), MiniProgramPayResult.class);
                            if (ccResult.isSuccess() && miniProgramPayResult.getResult() != null) {
                                // For payType "42", the whole result object is serialized as
                                // params, and pullParams, tradeNo and paySn are passed as null.
                                getView().toPay(payType, JsonUtils.toJson(miniProgramPayResult.getResult()),null, null, null, orderId);
                            } else {
                                mView.showToast(miniProgramPayResult.getMessage());
                            }
                        } else {
                            PayChargeBalanceResult payChargeBalanceResult =
                                    JsonUtils.fromJson((String)ccResult.getDataItem("data"), PayChargeBalanceResult.class);
                            // The general branch accepts either non-empty params or non-null pull
                            // params. With params "" and pull params null, it toasts the server
                            // message instead.
                            if (ccResult.isSuccess() && payChargeBalanceResult.getResult() != null
                                    && (!TextUtils.isEmpty(payChargeBalanceResult.getResult().getParams()) || payChargeBalanceResult.getResult().getPullParams() != null)) {
                                resultStr = payChargeBalanceResult.getResult().getParams();
                                getView().toPay(payType, resultStr, JsonUtils.toJson(payChargeBalanceResult.getResult().getPullParams()),
                                        payChargeBalanceResult.getResult().getTradeNo(), payChargeBalanceResult.getResult().getPaySn(), orderId);
                            } else {
                                mView.showToast(payChargeBalanceResult.getMessage());
                            }
                        }
                        // Runs after every successful branch, including the ones that only show a
                        // toast.
                        getView().hideLoadingDelay();
                    }
                });
        add(subscription);
    }

    /**
     * Handles the first concat item. A failed CCResult is skipped, while an unsuccessful parsed
     * body shows its message and switches the screen to the server error view.
     */
    private void handleChargeUserInfo(CCResult ccResult) {
        if (ccResult.isSuccess()) {
            String resultStr = (String)ccResult.getDataItem("data");
            RechargeBalanceDetail rechargeBalanceDetail = JsonUtils.fromJson(resultStr, RechargeBalanceDetail.class);
            if (rechargeBalanceDetail.isSuccess() && rechargeBalanceDetail.getResult() != null) {
                getView().showSuccessView();
                handleUserResult(rechargeBalanceDetail);
            } else {
                mView.showToast(rechargeBalanceDetail.getMessage());
                getView().showServerErrorView();
            }
        }
    }

    /**
     * Maps each product to a price item keyed by its product id as a string. A failed result, or
     * an empty or null list, never reaches showPriceListView.
     */
    private void handleChargeProducet(ChargeDepositProductResult resultBean) {
        if (resultBean.isSuccess()) {
            if (resultBean.getResult() != null && resultBean.getResult().size() > 0) {
                List<RechargePriceListBean.DataItem> priceList = new ArrayList<>();
                for (ChargeDepositProductResult.ResultBean item: resultBean.getResult()) {
                    RechargePriceListBean.DataItem dataItem = new RechargePriceListBean.DataItem(
                            String.valueOf(item.getProductId()), item.getDepositMoney());
                    priceList.add(dataItem);
                }
                RechargePriceListBean priceListBean = new RechargePriceListBean(priceList);
                mView.showPriceListView(priceListBean);
            }
        }
    }

    /**
     * Shared by the first load and refreshMoney, whose callers have already checked that the
     * result is non-null.
     */
    private void handleUserResult(RechargeBalanceDetail rechargeBalanceDetail) {
        RechargeBalanceDetail.Result result = rechargeBalanceDetail.getResult();
        getView().showChargeDetail(result);
    }
}
