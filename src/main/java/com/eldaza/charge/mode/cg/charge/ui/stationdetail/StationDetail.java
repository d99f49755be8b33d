package com.eldaza.charge.mode.cg.charge.ui.stationdetail;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * Reply of the station detail call. Its Result is what the station map page receives, as an
 * extra or as JSON.
 */
public class StationDetail extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * The station as the map page shows it. accidentInsuranceFlag 1 shows the insurance row.
     */
    public static class Result implements Serializable {
        private double stationLat;
        private double stationLng;
        private String czbStationId;
        private String czbStationName;
        private String operatorImage;
        private String czbOperatorName;
        private String openTime;
        private int accidentInsuranceFlag;
        private String accidentInsuranceImg;
        private String accidentInsuranceTitle;
        private String accidentInsuranceUrl;
        private String address;
        private String distance;
        private String stationLevelImg;

        public double getStationLat() {
            return stationLat;
        }

        public double getStationLng() {
            return stationLng;
        }

        public String getCzbStationId() {
            return czbStationId;
        }

        public String getCzbStationName() {
            return czbStationName;
        }

        public String getOperatorImage() {
            return operatorImage;
        }

        public String getCzbOperatorName() {
            return czbOperatorName;
        }

        public String getOpenTime() {
            return openTime;
        }

        public int getAccidentInsuranceFlag() {
            return accidentInsuranceFlag;
        }

        public String getAccidentInsuranceImg() {
            return accidentInsuranceImg;
        }

        public String getAccidentInsuranceTitle() {
            return accidentInsuranceTitle;
        }

        public String getAccidentInsuranceUrl() {
            return accidentInsuranceUrl;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getStationLevelImg() {
            return stationLevelImg;
        }
    }
}
