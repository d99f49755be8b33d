package com.eldaza.charge.mode.route.bean;

import java.util.ArrayList;
import java.util.List;

/** The address search history, newest first. */
public class SearchRecordListEntity {
    private List<SearchRecordEntity> list;

    public SearchRecordListEntity(List<SearchRecordEntity> list) {
        this.list = list;
    }

    public List<SearchRecordEntity> getList() {
        return list == null ? new ArrayList<>() : list;
    }
}
