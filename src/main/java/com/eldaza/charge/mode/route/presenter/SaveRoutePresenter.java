/*
 * Loads the user's saved routes and sends an edit request for one route id, passing results to the
 * view. For each request, loading is shown before subscribing and hidden on either a result or an
 * error. Successful results go to the view's success callbacks, and unsuccessful responses show
 * the server message.
 */
package com.eldaza.charge.mode.route.presenter;

import com.eldaza.charge.mode.route.bean.RouteEditEntity;
import com.eldaza.charge.mode.route.bean.SaveRouteEntity;
import com.eldaza.charge.mode.route.contract.SaveRouteContract;
import com.eldaza.charge.mode.route.repository.RouteRepository;
import com.eldaza.chezhubang.base.base.BasePresenter;
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber;

public class SaveRoutePresenter extends BasePresenter<SaveRouteContract.View> implements SaveRouteContract.Presenter {

    private final RouteRepository mRouteRepository;

    public SaveRoutePresenter(SaveRouteContract.View view, RouteRepository routeRepository) {
        super(view);
        this.mRouteRepository = routeRepository;
    }

    @Override
    public void loadRouteData() {
        mView.showLoading(null);
        add(mRouteRepository.saveRouteList().subscribe(new WrapperSubscriber<SaveRouteEntity>() {

            @Override
            public void _onError(Throwable e) {
                mView.hideLoading();
            }

            @Override
            public void _onNext(SaveRouteEntity saveRouteEntity) {
                mView.hideLoading();
                if (saveRouteEntity.isSuccess()) {
                    mView.loadDataSuc(saveRouteEntity.getResult());
                } else {
                    mView.showErrorMsg(saveRouteEntity.getMessage());
                }
            }
        }));
    }

    @Override
    public void routeEditData(String id) {
        mView.showLoading(null);

        add(mRouteRepository.routeEdit(id).subscribe(new WrapperSubscriber<RouteEditEntity>() {
            @Override
            public void _onError(Throwable e) {
                mView.hideLoading();
            }

            @Override
            public void _onNext(RouteEditEntity saveRouteEntity) {
                mView.hideLoading();
                if (saveRouteEntity.isSuccess()) {
                    mView.editRouteSuc(saveRouteEntity.isResult());
                } else {
                    mView.showErrorMsg(saveRouteEntity.getMessage());
                }
            }
        }));
    }
}
