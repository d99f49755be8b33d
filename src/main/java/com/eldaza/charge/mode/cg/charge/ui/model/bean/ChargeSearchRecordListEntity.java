package com.eldaza.charge.mode.cg.charge.ui.model.bean;

import com.eldaza.charge.mode.cg.charge.ui.model.bean.request.SearchRecordEntity;

import java.util.List;

/**
 * The station search history as the local cache stores it, newest first.
 */
public class ChargeSearchRecordListEntity {

    private List<SearchRecordEntity> list;

    public ChargeSearchRecordListEntity(List<SearchRecordEntity> list) {
        this.list = list;
    }

    public List<SearchRecordEntity> getList() {
        return list;
    }
}
