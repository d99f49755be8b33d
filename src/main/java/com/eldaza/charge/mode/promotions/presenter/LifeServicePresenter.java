package com.eldaza.charge.mode.promotions.presenter;

import android.app.Activity;

import com.eldaza.charge.mode.promotions.bean.AdInfoEntity;
import com.eldaza.charge.mode.promotions.bean.LifeServiceEntity;
import com.eldaza.charge.mode.promotions.contract.LifeServiceContract;
import com.eldaza.charge.mode.promotions.repository.PromotionsRepository;
import com.eldaza.chezhubang.base.base.BasePresenter;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber;

/**
 * Loads the car-life sections and ads.
 */
public class LifeServicePresenter extends BasePresenter<LifeServiceContract.View> implements LifeServiceContract.Presenter {

    private final Activity activity;
    private final PromotionsRepository repository;

    public LifeServicePresenter(Activity activity, LifeServiceContract.View view, PromotionsRepository repository) {
        super(view);
        this.activity = activity;
        this.repository = repository;
    }

    @Override
    public void loadData(boolean showLoading) {
        if (showLoading) mView.showLoading(null);
        add(repository.getLifeServiceList().compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<LifeServiceEntity>(activity, mView) {
                    @Override
                    public void _onNext(LifeServiceEntity entity) {
                        mView.hideLoading();
                        if (entity.isSuccess()) {
                            mView.loadDataSuc(entity);
                        } else {
                            mView.showErrorMsg(entity.getMessage());
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();
                        mView.showErrorMsg(e.getMessage());
                    }
                }));
    }

    @Override
    public void loadAd(String adPositionCode, String adType, String cityCode) {
        add(repository.getAdvertResourceList(adPositionCode, adType, cityCode).compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<AdInfoEntity>(activity, mView) {
                    @Override
                    public void _onNext(AdInfoEntity entity) {
                        if (entity.isSuccess()) mView.loadAdSuc(entity, adPositionCode);
                    }

                    @Override
                    public void _onError(Throwable e) {
                    }
                }));
    }
}
