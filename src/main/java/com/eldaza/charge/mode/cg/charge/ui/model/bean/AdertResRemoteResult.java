package com.eldaza.charge.mode.cg.charge.ui.model.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The adverts of one position, as the promotions component hands them on under "advertRes".
 */
public class AdertResRemoteResult extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String bannerImgUrl;
        private String link;
        /** 1: the banner has its own background image. */
        private int imgSplitState;
        private String bannerBackgroundImgUrl;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public String getLink() {
            return link;
        }

        public int getImgSplitState() {
            return imgSplitState;
        }

        public String getBannerBackgroundImgUrl() {
            return bannerBackgroundImgUrl;
        }
    }
}
