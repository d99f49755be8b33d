package com.eldaza.charge.mode.promotions.bean;

import java.util.List;

/**
 * One section of the car-life list as it shows: its name and its entries.
 */
public class LifeDataEntity {

    private String typeName;
    private List<DataResult> result;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<DataResult> getResult() {
        return result;
    }

    public void setResult(List<DataResult> result) {
        this.result = result;
    }

    public static class DataResult {
        private String title;
        private String jumpUrl;
        private String resourceUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }
    }
}
