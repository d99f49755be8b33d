package com.eldaza.charge.mode.route.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;
import java.util.Objects;

/** The stations around a point (map station level). */
public class MapStationListBean extends BaseEntity {
    private List<ChargeStationListBean> result;

    public List<ChargeStationListBean> getResult() { return result; }

    public static class ChargeStationListBean extends MapStationPriceBean {
        private String sysStationId;
        private String stationName;
        private double stationLat;
        private double stationLng;
        private String quickUnuseCount;
        private String slowUnuseCount;
        private String distance;

        public String getSysStationId() { return sysStationId; }
        public String getStationName() { return stationName; }
        public double getStationLat() { return stationLat; }
        public double getStationLng() { return stationLng; }
        public String getQuickUnuseCount() { return quickUnuseCount; }
        public String getSlowUnuseCount() { return slowUnuseCount; }
        public String getDistance() { return distance; }

        /** The map keeps a station's marker while a reload brings the same station and free counts. */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ChargeStationListBean)) return false;
            ChargeStationListBean b = (ChargeStationListBean) o;
            return Objects.equals(sysStationId, b.sysStationId) && Objects.equals(quickUnuseCount, b.quickUnuseCount)
                    && Objects.equals(slowUnuseCount, b.slowUnuseCount) && stationLat == b.stationLat && stationLng == b.stationLng;
        }

        @Override
        public int hashCode() {
            return Objects.hash(sysStationId, quickUnuseCount, slowUnuseCount, stationLat, stationLng);
        }
    }
}
