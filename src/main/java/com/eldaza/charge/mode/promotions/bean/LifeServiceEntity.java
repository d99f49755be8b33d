package com.eldaza.charge.mode.promotions.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/**
 * The car-life services, one list per section; the section's type (1 car services, 2 finance, 3
 * other) is on its items.
 */
public class LifeServiceEntity extends BaseEntity {

    private List<List<ResultBean>> result;

    public List<List<ResultBean>> getResult() {
        return result;
    }

    public static class ResultBean {
        private int type;
        private String title;
        private String jumpUrl;
        private String resourceUrl;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }
    }
}
