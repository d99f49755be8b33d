package com.eldaza.charge.mode.cg.charge.ui.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the express tag list call: the tags above the station list and the smart filter tags
 * below it.
 */
public class ChargeFilterTag extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private List<FilterTagBean> tagUpList;
        private List<FilterTagBean> tagDownList;

        public List<FilterTagBean> getTagUpList() {
            return tagUpList;
        }

        public List<FilterTagBean> getTagDownList() {
            return tagDownList;
        }
    }

    /**
     * One filter tag. The charge list hands the tags to its view as they are.
     */
    public static class FilterTagBean implements Serializable {
    }
}
