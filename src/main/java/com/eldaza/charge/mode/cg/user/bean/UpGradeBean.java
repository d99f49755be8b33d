package com.eldaza.charge.mode.cg.user.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * App upgrade info. It is only handed on as JSON, so result carries the fields the upgrade dialog
 * reads (the same shape as base.entity.UpGrade) and no accessors.
 */
public class UpGradeBean extends BaseEntity {

    private Result result;

    public static class Result {
        private String minVersion;
        private String version;
        private String url;
        private String description;
    }
}
