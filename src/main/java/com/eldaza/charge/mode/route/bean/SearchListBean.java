package com.eldaza.charge.mode.route.bean;

import java.util.List;

/** The rows of the address list. */
public class SearchListBean {
    private final List<DataItem> list;

    public SearchListBean(List<DataItem> list) {
        this.list = list;
    }

    public List<DataItem> getList() {
        return list;
    }

    public static class DataItem {
        private final SearchRecordEntity recordItem;

        public DataItem(SearchRecordEntity recordItem) {
            this.recordItem = recordItem;
        }

        public SearchRecordEntity getRecordItem() {
            return recordItem;
        }
    }
}
