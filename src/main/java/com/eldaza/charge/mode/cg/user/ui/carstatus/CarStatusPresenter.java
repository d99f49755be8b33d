package com.eldaza.charge.mode.cg.user.ui.carstatus;

import android.content.Context;

import com.eldaza.charge.mode.cg.user.repository.UserRepository;
import com.eldaza.chezhubang.base.base.BasePresenter;
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber;

/**
 * Reads the user's car certification status.
 */
public class CarStatusPresenter extends BasePresenter<CarStatusContract.View> implements CarStatusContract.Presenter {
    private final Context mContext;
    private final UserRepository mUserRepository;

    public CarStatusPresenter(CarStatusContract.View view, Context context, UserRepository userRepository) {
        super(view);
        this.mContext = context;
        this.mUserRepository = userRepository;
    }

    @Override
    public void queryUserAuthStatus() {
        mView.showLoading("");
        add(mUserRepository.queryUserAuthStatus().subscribe(new WrapperSubscriber<CarStatus>(mContext, mView) {
            @Override
            public void _onNext(CarStatus carStatus) {
                mView.hideLoading();
                if (carStatus.isSuccess()) {
                    mView.showQueryUserAuthStatus(carStatus.getResult());
                } else {
                    mView.showToast(carStatus.getMessage());
                }
            }

            @Override
            public void _onError(Throwable e) {
                mView.hideLoading();
            }
        }));
    }
}
