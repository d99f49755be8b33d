package com.eldaza.charge.mode.cg.charge.ui.model.bean;

import com.amap.api.maps.model.LatLng;
import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/**
 * Reply of the station list calls (by condition, by search, collected stations).
 */
public class ChargeStationListResult extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ChargeStationInfoListBean> chargeStationInfoList;

        public List<ChargeStationInfoListBean> getChargeStationInfoList() {
            return chargeStationInfoList;
        }

        /**
         * One station of the list. stationStatus 50 is a station that can be opened; any other
         * status shows statusExcMsg. The coordinates arrive as numeric text; the charge list sets
         * latLng from them.
         */
        public static class ChargeStationInfoListBean {
            private int stationStatus;
            private String stationCode;
            private String czbStationName;
            private String stationName;
            private String operatorName;
            private String operatorId;
            private String distance;
            private String statusExcMsg;
            private String stationLat;
            private String stationLng;
            private LatLng latLng;

            public int getStationStatus() {
                return stationStatus;
            }

            public String getStationCode() {
                return stationCode;
            }

            public String getCzbStationName() {
                return czbStationName;
            }

            public String getStationName() {
                return stationName;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public String getOperatorId() {
                return operatorId;
            }

            public String getDistance() {
                return distance;
            }

            public String getStatusExcMsg() {
                return statusExcMsg;
            }

            public String getStationLat() {
                return stationLat;
            }

            public String getStationLng() {
                return stationLng;
            }

            public void setLatLng(LatLng latLng) {
                this.latLng = latLng;
            }
        }
    }
}
