package com.eldaza.charge.mode.route.ui.map;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/** The city of a point. */
public class CityInfoDto extends BaseEntity {
    private ResultBean result;

    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private String cityName;
        private String cityCode;

        public String getCityName() { return cityName; }
        public String getCityCode() { return cityCode; }
    }
}
