package com.eldaza.chezhubang.base.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The smart filter groups of the charge map: each group's screen type and its chosen tags. Groups
 * travel in a Bundle, so they are Serializable.
 */
public class ChargeSmartFilter extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private int screenType;
        private List<ContentBean> contentList;

        public int getScreenType() {
            return screenType;
        }

        public List<ContentBean> getContentList() {
            return contentList;
        }

        public static class ContentBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
