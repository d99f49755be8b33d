package com.eldaza.charge.mode.route.bean;

import java.util.ArrayList;
import java.util.List;

/** Addresses to list on the address screen: the search history or a search's places. */
public class SearchRecordListBean {
    private final List<SearchRecordEntity> list;

    public SearchRecordListBean(List<SearchRecordEntity> list) {
        this.list = list;
    }

    /** The addresses as rows of the address list. */
    public List<SearchListBean.DataItem> convert() {
        List<SearchListBean.DataItem> items = new ArrayList<>();
        if (list != null) {
            for (SearchRecordEntity record : list) {
                items.add(new SearchListBean.DataItem(record));
            }
        }
        return items;
    }
}
