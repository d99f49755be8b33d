package com.eldaza.chezhubang.base.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The promotions links: each item names its place (fk) and the page it opens.
 */
public class LinksUrl extends BaseEntity {

    private List<Item> result;

    public List<Item> getResult() {
        return result;
    }

    public static class Item implements Serializable {
        private String fk;
        private String url;

        public String getFk() {
            return fk;
        }

        public String getUrl() {
            return url;
        }
    }
}
