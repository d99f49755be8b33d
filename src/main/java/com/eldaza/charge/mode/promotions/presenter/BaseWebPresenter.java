package com.eldaza.charge.mode.promotions.presenter;

import android.app.Activity;

import com.eldaza.charge.mode.promotions.bean.LinkBean;
import com.eldaza.charge.mode.promotions.contract.BaseWebContract;
import com.eldaza.charge.mode.promotions.repository.PromotionsRepository;
import com.eldaza.chezhubang.base.base.BasePresenter;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber;

/**
 * Loads the link of a web page type for the container.
 */
public class BaseWebPresenter extends BasePresenter<BaseWebContract.View> implements BaseWebContract.Presenter {

    private final Activity activity;
    private final PromotionsRepository repository;

    public BaseWebPresenter(Activity activity, BaseWebContract.View view, PromotionsRepository repository) {
        super(view);
        this.activity = activity;
        this.repository = repository;
    }

    @Override
    public void loadUrl(String type) {
        mView.showLoading(null);
        add(repository.linkUrl(type).compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<LinkBean>(activity, mView) {
                    @Override
                    public void _onNext(LinkBean linkBean) {
                        mView.hideLoading();
                        if (linkBean.isSuccess() && linkBean.getResult() != null) {
                            mView.loadUrlSuc(linkBean);
                        } else {
                            mView.loadUrlErr(linkBean.getMessage());
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();
                        mView.loadUrlErr(e.getMessage());
                    }
                }));
    }
}
