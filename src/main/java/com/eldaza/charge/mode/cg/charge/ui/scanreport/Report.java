package com.eldaza.charge.mode.cg.charge.ui.scanreport;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/**
 * Reply of the scan feedback report list: the problem types a user can tick.
 */
public class Report extends BaseEntity {

    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    /**
     * One problem type. key is its numeric id, sent in the comma-joined fdbIds; checked is the
     * user's choice on the page and is not part of the reply.
     */
    public static class Result {
        private int key;
        private String value;
        private boolean checked;

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
