package com.eldaza.charge.mode.cg.charge.ui.bean;

import java.util.List;

/**
 * The banner of the charge list: one item per advert.
 */
public class BannerBean {

    private final List<DataItem> list;

    public BannerBean(List<DataItem> list) {
        this.list = list;
    }

    public List<DataItem> getList() {
        return list;
    }

    public static class DataItem {
        private final String title;
        private final String img;
        private final String link;
        private final String bgImg;

        public DataItem(String title, String img, String link, String bgImg) {
            this.title = title;
            this.img = img;
            this.link = link;
            this.bgImg = bgImg;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getBgImg() {
            return bgImg;
        }
    }
}
