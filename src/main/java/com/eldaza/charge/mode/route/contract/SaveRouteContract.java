package com.eldaza.charge.mode.route.contract;

import com.eldaza.charge.mode.route.bean.SaveRouteEntity;
import com.eldaza.chezhubang.base.base.BaseView;

import java.util.List;

/** The saved-route list: load the routes, remove one. */
public interface SaveRouteContract {

    interface View extends BaseView<Presenter> {
        void loadDataSuc(List<SaveRouteEntity.ResultBean> routes);

        void editRouteSuc(boolean removed);
    }

    interface Presenter {
        void loadRouteData();

        void routeEditData(String id);
    }
}
