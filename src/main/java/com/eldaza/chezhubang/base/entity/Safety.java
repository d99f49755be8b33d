package com.eldaza.chezhubang.base.entity;

import java.util.List;

/**
 * The SSL safety setting: when yn is 1, a page whose host is in list may go on past a certificate
 * error.
 */
public class Safety extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private int yn;
        private List<String> list;

        public int getYn() {
            return yn;
        }

        public void setYn(int yn) {
            this.yn = yn;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
