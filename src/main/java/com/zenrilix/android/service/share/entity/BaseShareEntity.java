package com.zenrilix.android.service.share.entity;

import java.io.Serializable;
import java.util.List;

/**
 * What a page asks to share: showTip 1 lets the user pick in the share dialog, 2 shares at once to
 * the first scene of senceType (1 a chat, 2 moments).
 */
public class BaseShareEntity implements Serializable {

    private int showTip;
    private List<Integer> senceType;
    private String title;
    private String desc;
    private String url;
    private String imageUrl;

    public int getShowTip() {
        return showTip;
    }

    public List<Integer> getSenceType() {
        return senceType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
