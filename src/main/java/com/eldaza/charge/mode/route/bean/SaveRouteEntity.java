package com.eldaza.charge.mode.route.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/** The user's saved routes. */
public class SaveRouteEntity extends BaseEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String id;
        private String startTitle;
        private double startLng;
        private double startLat;
        private String endTitle;
        private double endLng;
        private double endLat;
        private int mode;

        public String getId() { return id; }
        public String getStartTitle() { return startTitle; }
        public double getStartLng() { return startLng; }
        public double getStartLat() { return startLat; }
        public String getEndTitle() { return endTitle; }
        public double getEndLng() { return endLng; }
        public double getEndLat() { return endLat; }
        public int getMode() { return mode; }
    }
}
