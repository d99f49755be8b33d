package com.eldaza.charge.mode.promotions.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/**
 * The ads of one ad position.
 */
public class AdInfoEntity extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String link;
        private String bannerImgUrl;

        public String getLink() {
            return link;
        }

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }
    }
}
