package com.eldaza.chezhubang.base.entity;

/** The app upgrade answer: the lowest version still allowed, the newest one, its download and notes. */
public class UpGrade extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String minVersion;
        private String version;
        private String url;
        private String description;

        public String getMinVersion() {
            return minVersion;
        }

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }
    }
}
