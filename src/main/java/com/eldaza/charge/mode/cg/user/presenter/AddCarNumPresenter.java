/*
 * Presenter for the plate-number screen, which lists, binds and deletes plate numbers through
 * UserRepository and reports to AddCarNumContract.View. Each request shows a loading indicator,
 * runs through RxSchedulers.io_main and registers its subscription via add. Each one hides the
 * indicator in both its error and its result callback. Server-side failures are shown as a toast
 * with the response message, while the _onError overrides here only hide the indicator.
 */
package com.eldaza.charge.mode.cg.user.presenter;

import android.content.Context;

import com.eldaza.charge.mode.cg.user.bean.AddCarNumListEntity;
import com.eldaza.charge.mode.cg.user.bean.BindPlateNoEntity;
import com.eldaza.charge.mode.cg.user.contract.AddCarNumContract;
import com.eldaza.charge.mode.cg.user.repository.UserRepository;
import com.eldaza.chezhubang.base.base.BasePresenter;
import com.eldaza.chezhubang.base.entity.DeletePateNoEntity;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber;
import com.sensorsdata.analytics.android.sdk.util.ToastUtil;

public class AddCarNumPresenter extends BasePresenter<AddCarNumContract.View> implements AddCarNumContract.Presenter{

    private UserRepository mUserRepository;
    private Context mContext;

    public AddCarNumPresenter(AddCarNumContract.View view, UserRepository userRepository, Context context) {
        super(view);
        this.mUserRepository = userRepository;
        this.mContext = context;
    }

    @Override
    public void getBindPlateNoList() {
        // With an empty string, the loading indicator is shown without any message text.
        mView.showLoading("");
        add(mUserRepository.getBindPlateNoList()
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<AddCarNumListEntity>(mContext, mView) {
                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void _onNext(AddCarNumListEntity addCarNumListEntity) {
                        mView.hideLoading();
                        if (addCarNumListEntity.isSuccess()){
                            mView.showBindPlateNoList(addCarNumListEntity);
                        } else {
                            // The failure message goes through the view's showToast, whereas bind
                            // and delete call ToastUtil directly with mContext.
                            mView.showToast(addCarNumListEntity.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void bindPlateNo(String plateNo, int type) {
        mView.showLoading("");
        add(mUserRepository.BindPlateNo(plateNo, type)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<BindPlateNoEntity>() {
                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void _onNext(BindPlateNoEntity bindPlateNoEntity) {
                        mView.hideLoading();
                        // Both the response status and its result field must be true; a successful
                        // response with result false is handled as a failure and toasted.
                        if (bindPlateNoEntity.isSuccess()  && bindPlateNoEntity.result){
                            mView.showBindPlatNo(bindPlateNoEntity);
                        }else {
                            ToastUtil.showShort(mContext,bindPlateNoEntity.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void deletePlateNo(String plateNo) {
        mView.showLoading("");
        add(mUserRepository.DeletePlateNo(plateNo)
            .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<DeletePateNoEntity>() {
                    @Override
                    public void _onError(Throwable e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void _onNext(DeletePateNoEntity deletePateNoEntity) {
                        mView.hideLoading();
                        if (deletePateNoEntity.isSuccess()){
                            // Only a successful response reaches the view; any other response is
                            // toasted with its message.
                            mView.showDeletePlateNo(deletePateNoEntity);
                        }else {
                            ToastUtil.showShort(mContext,deletePateNoEntity.getMessage());
                        }
                    }
                }));
    }
}
