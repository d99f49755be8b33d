package com.eldaza.charge.mode.cg.charge.ui.stationdetail;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Reply of the station share call. Its Result is handed to the share dialog as it is.
 */
public class StationDetailShare extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String title;
        private String content;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
