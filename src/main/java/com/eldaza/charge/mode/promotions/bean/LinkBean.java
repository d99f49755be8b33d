package com.eldaza.charge.mode.promotions.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * The link of a web page type: result is its URL (URL-encoded).
 */
public class LinkBean extends BaseEntity {

    private String result;

    public String getResult() {
        return result;
    }
}
