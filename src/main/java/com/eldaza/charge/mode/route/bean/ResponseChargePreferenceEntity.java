package com.eldaza.charge.mode.route.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/** The user's charge preferences as the user component hands them (JSON under "data"). */
public class ResponseChargePreferenceEntity extends BaseEntity {
    private ResultBean result;

    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private List<ChargeType> chargeTypes;

        public List<ChargeType> getChargeTypes() { return chargeTypes; }
    }

    public static class ChargeType {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
