package com.eldaza.chezhubang.base.entity;

import java.util.List;

/**
 * The account bill types offered in the bill type picker (label shown, value sent back).
 */
public class AccountBillTypeBean extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String dictLabel;
        private int dictValue;

        public String getDictLabel() {
            return dictLabel;
        }

        public int getDictValue() {
            return dictValue;
        }
    }
}
