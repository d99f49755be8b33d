package com.eldaza.charge.mode.route.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/** The stations around a point grouped by district (map district level). */
public class MapAreaStationListBean extends BaseEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String name;
        private double lat;
        private double lng;
        private int count;
        private List<MapStationListBean.ChargeStationListBean> stationList;

        public String getName() { return name; }
        public double getLat() { return lat; }
        public double getLng() { return lng; }
        public int getCount() { return count; }
        public List<MapStationListBean.ChargeStationListBean> getStationList() { return stationList; }
    }
}
