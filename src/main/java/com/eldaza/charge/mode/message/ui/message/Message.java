package com.eldaza.charge.mode.message.ui.message;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/** A page of the user's messages: status 0 unread, 1 read; skipUrl is where a tap leads (may be empty). */
public class Message extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String title;
        private String content;
        private String createTime;
        private int status;
        private String skipUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSkipUrl() {
            return skipUrl;
        }
    }
}
