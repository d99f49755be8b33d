package com.eldaza.charge.mode.cg.charge.ui.rechargeitemdetail;

import com.eldaza.charge.mode.cg.charge.repository.ChargeDataSource;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ReChargeHistoryListDetailEntity;
import com.eldaza.chezhubang.base.base.BasePresenter;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;
import com.eldaza.chezhubang.base.utils.rx.subscriber.LoadingSubscriber;

/**
 * Loads one top-up record; a failed reply is shown as a toast.
 */
public class ReChargeItemDetailPresenter extends BasePresenter<ReChargeItemDetailContract.View> implements ReChargeItemDetailContract.Presenter {

    private final ChargeDataSource mChargeDataSource;

    public ReChargeItemDetailPresenter(ReChargeItemDetailContract.View view, ChargeDataSource chargeDataSource) {
        super(view);
        this.mChargeDataSource = chargeDataSource;
    }

    @Override
    public void getReChargeDetailData(String orderNo) {
        add(mChargeDataSource.getRechargeHistoryListDetail(orderNo)
                .compose(RxSchedulers.io_main())
                .subscribe(new LoadingSubscriber<ReChargeHistoryListDetailEntity>(mView, "") {
                    @Override
                    public void _onNext(ReChargeHistoryListDetailEntity entity) {
                        if (entity.isSuccess() && entity.getResult() != null) {
                            mView.showReChargeDetailData(entity.getResult());
                        } else {
                            mView.showToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.showToast("充值记录获取失败");
                    }
                }));
    }
}
