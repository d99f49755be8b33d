package com.eldaza.charge.mode.route.contract;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.eldaza.charge.mode.common.bean.MapChargeStationInfo;
import com.eldaza.charge.mode.route.bean.RouterNavVo;
import com.eldaza.charge.mode.route.bean.RouterStationDetailVo;
import com.eldaza.charge.mode.route.bean.RouterStationMarkersVo;
import com.eldaza.chezhubang.base.base.BaseView;

import java.util.List;

/** The route screen: the charge type, the stations along the chosen route, their card, saving the route. */
public interface MapRouteContract {

    interface View extends BaseView<Presenter> {
        void startRouter();

        void showNavChargeNameView(String chargeType);

        void displayChargeNavDialog(RouterNavVo routerNavName);

        void showMapStationMarkers(RouterStationMarkersVo routerStationMarkersVo);

        void displayStationDetailPopupWindow(RouterStationDetailVo routerStationInfoVo);

        void updateStationDetailPopupWindowByState(boolean isFollowStation);

        void updateStationMarkerByState(String stationId, boolean isFollow);

        void showSaveRoutePathSuccessView(String savedRoutePathId);

        void showStationCardInfo(MapChargeStationInfo mapChargeStationInfo);
    }

    interface Presenter {
        void getNavChargeType();

        void getNavChargeList();

        void getStationListByPath(List<LatLng> routePoints, LatLonPoint fromPoint, LatLonPoint toPoint, String address, int lineIndex, boolean isQuickRoute);

        void getStationListByPath(List<LatLng> routePoints, String chargeType, LatLonPoint fromPoint, LatLonPoint toPoint, String address, int lineIndex, boolean isQuickRoute);

        void getStationDetail(RouterStationMarkersVo.DataItem bean, boolean isQuickChargeType);

        void saveRoutePath(LatLonPoint startPoint, String startTitle, LatLonPoint endPoint, String endTitle, boolean isQuickRoute);

        void updateStationFollow(RouterStationDetailVo voBean, String address, boolean disableCache);

        void clearStationFollowStatus();
    }
}
